/* Stand-in for the hospital's API server: the answers of the healthpedia part (see ApiServer). */
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class HealthpediaApi {

    static void register(ApiServer server) {
        // lab tests: first level, second and third level under class_id, search by name, detail
        server.apis.put("Z006001", (s, params, session) -> ApiServer.page(list(s, "assay_classes"), params));
        server.apis.put("Z006002", (s, params, session) -> ApiServer.page(
                ApiServer.filter(list(s, "assay_subclasses"), "class_id", params.optLong("class_id")), params));
        server.apis.put("Z006003", (s, params, session) -> ApiServer.page(
                ApiServer.filter(list(s, "assay_items"), "class_id", params.optLong("class_id")), params));
        server.apis.put("Z006004", (s, params, session) -> ApiServer.page(
                ApiServer.search(list(s, "assay_items"), "name", params.optString("keyword")), params));
        server.apis.put("Z006005", (s, params, session) -> new JSONObject().put("fullcheck",
                ApiServer.find(list(s, "assay_items"), "id", params.optLong("id"))));

        // first aid: classes, the items of a class, search by name, detail
        server.apis.put("Z005001", (s, params, session) -> ApiServer.page(list(s, "firstaid_classes"), params));
        server.apis.put("Z005002", (s, params, session) -> ApiServer.page(
                ApiServer.filter(list(s, "firstaid_items"), "class_id", params.optLong("class_id")), params));
        server.apis.put("Z005003", (s, params, session) -> ApiServer.page(
                ApiServer.search(list(s, "firstaid_items"), "name", params.optString("keyword")), params));
        server.apis.put("Z005004", (s, params, session) -> new JSONObject().put("firstaid",
                ApiServer.find(list(s, "firstaid_items"), "id", params.optLong("id"))));

        // vaccines: search by name, the schedule of a child born on year-month-day, detail
        server.apis.put("Z001007", (s, params, session) -> ApiServer.page(
                ApiServer.search(list(s, "bacterins"), "name", params.optString("keyword")), params));
        server.apis.put("Z001008", (s, params, session) -> ApiServer.page(schedule(s, params), params));
        server.apis.put("Z001009", (s, params, session) -> new JSONObject().put("bacterin",
                ApiServer.find(list(s, "bacterins"), "id", params.optLong("id"))));
    }

    private static JSONArray list(ApiServer server, String name) throws Exception {
        return server.data("healthpedia").getJSONArray(name);
    }

    /**
     * The doses of the schedule due within scope months of the child's present age (scope 216: the whole
     * schedule up to 18 years; 3: the doses due about now), each with the date it falls on.
     */
    private static JSONArray schedule(ApiServer server, JSONObject params) throws Exception {
        Calendar birth = Calendar.getInstance();
        birth.clear();
        birth.set(params.getInt("year"), params.getInt("month") - 1, params.getInt("day"));
        Calendar today = Calendar.getInstance();
        int age = (today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + today.get(Calendar.MONTH) - birth.get(Calendar.MONTH)
                - (today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH) ? 1 : 0);
        int scope = params.optInt("scope");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        JSONArray doses = list(server, "vaccine_schedule");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < doses.length(); i++) {
            JSONObject dose = doses.getJSONObject(i);
            int month = dose.getInt("month");
            if (Math.abs(month - age) <= scope) {
                Calendar date = (Calendar) birth.clone();
                date.add(Calendar.MONTH, month);
                rows.put(new JSONObject()
                        .put("id", dose.getLong("bacterin_id"))
                        .put("name", dose.getString("name"))
                        .put("date", format.format(date.getTime())));
            }
        }
        return rows;
    }
}
