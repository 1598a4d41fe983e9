/* Stand-in for the hospital's API server: the answers of the doctor part (see ApiServer). */
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

final class DoctorApi {

    static void register(ApiServer server) {
        // departments of a hospital
        server.apis.put("Z007002", (s, params, session) -> ApiServer.page(
                ApiServer.filter(data(s, "departs"), "hospital_id", params.optLong("hospital_id")), params));
        // doctors of a department
        server.apis.put("Z003006", (s, params, session) -> ApiServer.page(
                doctors(ApiServer.filter(data(s, "doctors"), "faculty_id", params.optLong("faculty_id"))), params));
        // doctors of a hospital whose name holds the keyword
        server.apis.put("Z003003", (s, params, session) -> ApiServer.page(doctors(ApiServer.search(
                ApiServer.filter(data(s, "doctors"), "hospital_id", params.optLong("hospital_id")), "name", params.optString("keyword"))), params));
        // one doctor
        server.apis.put("Z003004", (s, params, session) -> new JSONObject().put("doctor",
                doctor(ApiServer.find(data(s, "doctors"), "id", params.optLong("id")))));
    }

    private static JSONArray data(ApiServer server, String list) throws Exception {
        return server.data("doctor").getJSONArray(list);
    }

    private static JSONArray doctors(JSONArray doctors) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < doctors.length(); i++) {
            rows.put(doctor(doctors.getJSONObject(i)));
        }
        return rows;
    }

    /** The doctor with the photo's path made a URL of this server. */
    private static JSONObject doctor(JSONObject doctor) throws Exception {
        String base = System.getProperty("api_url", "").replaceAll("/api$", "");
        return new JSONObject(doctor.toString()).put("photo", base + doctor.getString("photo"));
    }
}
