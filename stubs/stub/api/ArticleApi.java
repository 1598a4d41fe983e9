/* Stand-in for the hospital's API server: the answers of the article part (see ApiServer). */
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

final class ArticleApi {

    static void register(ApiServer server) {
        // articles of a weekly class (class 3: the medicine-use articles of the medicine data)
        server.apis.put("Z002001", (s, params, session) -> ApiServer.page(byClass(s, params.optLong("class_id")), params));
        // news detail: a weekly, related or medicine-use article
        server.apis.put("Z002002", (s, params, session) -> new JSONObject().put("news",
                detail(ApiServer.find(all(s), "id", params.optLong("id")))));
        // weekly article detail with the other articles of its class
        server.apis.put("Z002003", (s, params, session) -> {
            JSONObject article = ApiServer.find(articles(s), "id", params.optLong("id"));
            JSONArray related = new JSONArray();
            JSONArray sameClass = ApiServer.filter(articles(s), "class_id", article.getLong("class_id"));
            for (int i = 0; i < sameClass.length(); i++) {
                if (sameClass.getJSONObject(i).getLong("id") != article.getLong("id")) {
                    related.put(sameClass.get(i));
                }
            }
            return new JSONObject().put("news", detail(article)).put("list", related);
        });
        // articles of the other classes (10 and up)
        server.apis.put("Z002004", (s, params, session) -> ApiServer.page(
                ApiServer.filter(articles(s), "class_id", params.optLong("class_id")), params));
        // article detail
        server.apis.put("Z002006", (s, params, session) -> new JSONObject().put("article",
                detail(ApiServer.find(articles(s), "id", params.optLong("id")))));
    }

    private static JSONArray articles(ApiServer server) throws Exception {
        return server.data("article").getJSONArray("articles");
    }

    /** The medicine-use articles (class 3) are kept with the medicine data. */
    private static JSONArray byClass(ApiServer server, long classId) throws Exception {
        if (classId == 3) {
            return server.data("medicine").getJSONArray("guidelines");
        }
        return ApiServer.filter(articles(server), "class_id", classId);
    }

    private static JSONArray all(ApiServer server) throws Exception {
        JSONArray all = new JSONArray();
        JSONArray guidelines = server.data("medicine").getJSONArray("guidelines");
        for (int i = 0; i < articles(server).length(); i++) {
            all.put(articles(server).get(i));
        }
        for (int i = 0; i < guidelines.length(); i++) {
            all.put(guidelines.get(i));
        }
        return all;
    }

    /** Detail: the article with its HTML body as content (in the lists content is the summary). */
    static JSONObject detail(JSONObject article) throws Exception {
        return new JSONObject(article.toString()).put("content", article.getString("body"));
    }
}
