/* Stand-in for the hospital's API server: the answers of the medicine part (see ApiServer). */
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

final class MedicineApi {

    static void register(ApiServer server) {
        // first level of the medicine classes
        server.apis.put("Z008001", (s, params, session) -> ApiServer.page(ApiServer.filter(data(s, "classes"), "parent_id", 0), params));
        // next level: the sub-classes of class_id (flag 1), or its medicines when it has none (flag 0)
        server.apis.put("Z008002", (s, params, session) -> {
            JSONObject parent = ApiServer.find(data(s, "classes"), "id", params.optLong("class_id"));
            JSONArray children = ApiServer.filter(data(s, "classes"), "parent_id", parent.getLong("id"));
            if (children.length() > 0) {
                return ApiServer.page(children, params).put("flag", 1);
            }
            return ApiServer.page(ApiServer.filter(data(s, "drugs"), "class_id", parent.getLong("id")), params).put("flag", 0);
        });
        // medicine detail: the eight sections
        server.apis.put("Z008003", (s, params, session) -> new JSONObject().put("drug",
                ApiServer.find(data(s, "drugs"), "id", params.optLong("id"))));
        // search medicines by name
        server.apis.put("Z008004", (s, params, session) -> ApiServer.page(
                ApiServer.search(data(s, "drugs"), "name", params.optString("keyword")), params));
        // common medicine classes
        server.apis.put("Z008005", (s, params, session) -> ApiServer.page(data(s, "top_classes"), params));
        // medicines of a common class
        server.apis.put("Z008006", (s, params, session) -> ApiServer.page(
                ApiServer.filter(data(s, "drugs"), "top_class_id", params.optLong("class_id")), params));
        // medicine-use article
        server.apis.put("Z008007", (s, params, session) -> new JSONObject().put("guidelines",
                ArticleApi.detail(ApiServer.find(data(s, "guidelines"), "id", params.optLong("id")))));
        // medicine article detail (medicine ArticleDetailActivity)
        server.apis.put("api.article.new.detail", (s, params, session) -> new JSONObject().put("article",
                ArticleApi.detail(ApiServer.find(data(s, "guidelines"), "id", params.optLong("id")))));
    }

    private static JSONArray data(ApiServer server, String list) throws Exception {
        return server.data("medicine").getJSONArray(list);
    }
}
