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
        server.apis.put("Z006001", (s, params, session) -> ApiServer.page(rows(list(s, "assay_classes")), params));
        server.apis.put("Z006002", (s, params, session) -> ApiServer.page(
                rows(ApiServer.filter(list(s, "assay_subclasses"), "class_id", params.optLong("class_id"))), params));
        server.apis.put("Z006003", (s, params, session) -> ApiServer.page(
                rows(ApiServer.filter(list(s, "assay_items"), "class_id", params.optLong("class_id"))), params));
        server.apis.put("Z006004", (s, params, session) -> ApiServer.page(
                rows(ApiServer.search(list(s, "assay_items"), "name", keyword(params))), params));
        server.apis.put("Z006005", (s, params, session) -> {
            JSONObject item = ApiServer.find(list(s, "assay_items"), "id", params.optLong("id"));
            return new JSONObject().put("fullcheck", new JSONObject()
                    .put("item_description", item.optString("item_description"))
                    .put("item_reference", item.optString("item_reference"))
                    .put("item_value", item.optString("item_value")));
        });

        // first aid: classes, the items of a class, search by name, detail
        server.apis.put("Z005001", (s, params, session) -> ApiServer.page(rows(list(s, "firstaid_classes")), params));
        server.apis.put("Z005002", (s, params, session) -> ApiServer.page(
                rows(ApiServer.filter(list(s, "firstaid_items"), "class_id", params.optLong("class_id"))), params));
        server.apis.put("Z005003", (s, params, session) -> ApiServer.page(
                rows(ApiServer.search(list(s, "firstaid_items"), "name", keyword(params))), params));
        server.apis.put("Z005004", (s, params, session) -> {
            JSONObject item = ApiServer.find(list(s, "firstaid_items"), "id", params.optLong("id"));
            return new JSONObject().put("firstaid", new JSONObject()
                    .put("id", item.getLong("id"))
                    .put("name", item.getString("name"))
                    .put("content", item.getString("content")));
        });

        // vaccines: search by name, the schedule of a child born on year-month-day, detail
        server.apis.put("Z001007", (s, params, session) -> ApiServer.page(
                rows(ApiServer.search(list(s, "bacterins"), "name", keyword(params))), params));
        server.apis.put("Z001008", (s, params, session) -> ApiServer.page(schedule(s, params), params));
        server.apis.put("Z001009", (s, params, session) -> {
            JSONObject bacterin = new JSONObject(ApiServer.find(list(s, "bacterins"), "id", params.optLong("id")).toString());
            bacterin.remove("id");
            return new JSONObject().put("bacterin", bacterin);
        });
    }

    private static JSONArray list(ApiServer server, String name) throws Exception {
        return server.data("healthpedia").getJSONArray(name);
    }

    private static String keyword(JSONObject params) throws Exception {
        String keyword = params.optString("keyword").trim();
        if (keyword.isEmpty()) {
            throw new ApiServer.Refused("请输入搜索关键字");
        }
        return keyword;
    }

    /** List rows: id and name only. */
    private static JSONArray rows(JSONArray items) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            rows.put(new JSONObject().put("id", item.getLong("id")).put("name", item.getString("name")));
        }
        return rows;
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
        if (birth.after(today)) {
            throw new ApiServer.Refused("出生日期不能晚于今天");
        }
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
