/* Stand-in for the hospital's API server: the answers of the disease part (see ApiServer). */
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

final class DiseaseApi {

    static void register(ApiServer server) {
        // body parts
        server.apis.put("Z010001", (s, params, session) -> ApiServer.page(diseases(s, "bodies"), params));
        // diseases of a body part
        server.apis.put("Z001010", (s, params, session) -> ApiServer.page(
                ApiServer.filter(diseases(s, "diseases"), "human_body_id", params.optLong("human_body_id")), params));
        // first level of the department classes
        server.apis.put("Z001001", (s, params, session) -> ApiServer.page(ApiServer.filter(diseases(s, "classes"), "class_fid", 0), params));
        // second level: the classes under class_fid
        server.apis.put("Z001002", (s, params, session) -> ApiServer.page(
                ApiServer.filter(diseases(s, "classes"), "class_fid", params.optLong("class_fid")), params));
        // diseases of a department class
        server.apis.put("Z001003", (s, params, session) -> ApiServer.page(
                ApiServer.filter(diseases(s, "diseases"), "class_id", params.optLong("class_id")), params));
        // search by name
        server.apis.put("Z001004", (s, params, session) -> ApiServer.page(
                ApiServer.search(diseases(s, "diseases"), "name", params.optString("keyword")), params));
        // disease detail: the nine sections
        server.apis.put("Z001006", (s, params, session) -> new JSONObject().put("disease",
                ApiServer.find(diseases(s, "diseases"), "id", params.optLong("id")).getJSONObject("detail")));
    }

    private static JSONArray diseases(ApiServer server, String list) throws Exception {
        return server.data("disease").getJSONArray(list);
    }
}
