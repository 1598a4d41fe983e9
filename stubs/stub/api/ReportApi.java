/*
 * Stand-in for the hospital's API server: the answers of the report part (see ApiServer), from
 * stubs/data/report.json. The lists are the reports of the patient whose name and card are sent.
 */
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

final class ReportApi {

    static void register(ApiServer server) {
        // lab reports (检验单) of a patient
        server.apis.put("C010001", (s, params, session) -> list(s, "assayList", params));
        // a lab report: "type" 1 is a general assay, else a microbiology one
        server.apis.put("C010002", (s, params, session) -> {
            JSONObject assay = ApiServer.find(s.data("report").getJSONArray("assayList"), "assay_no", params.optString("assay_no"));
            String type = assay.getString("type");
            return new JSONObject().put("type", type).put("1".equals(type) ? "general_assay" : "mirco_assay", assay);
        });
        // examination reports (检查单) of a patient
        server.apis.put("C010003", (s, params, session) -> list(s, "checkList", params));
        // an examination report, found by its number and row
        server.apis.put("C010004", (s, params, session) -> new JSONObject(ApiServer.find(
                ApiServer.filter(s.data("report").getJSONArray("checkList"), "rowid", params.optString("rowid")),
                "check_no", params.optString("check_no")).toString()));
    }

    /** {key: the page of the patient's reports, total}. */
    private static JSONObject list(ApiServer s, String key, JSONObject params) throws Exception {
        JSONArray reports = ApiServer.filter(ApiServer.filter(s.data("report").getJSONArray(key),
                "patient_id", params.optString("patient_id")), "patient_name", params.optString("patient_name"));
        JSONObject page = ApiServer.page(reports, params);
        return new JSONObject().put(key, page.getJSONArray("list")).put("total", page.getInt("total"));
    }
}
