/* Stand-in for the hospital's API server: the answers of the registration part (see ApiServer). Departments,
 * sub-departments, doctors and time slots (with remaining counts) come from stubs/data/registration.json; bookings are
 * kept in memory in its "bookings" list, each with the login name that made it. */
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

final class RegistrationApi {

    static void register(ApiServer server) {
        server.apis.put("U001017", (s, params, session) -> new JSONObject(data(s).getJSONObject("notice").toString()));
        server.apis.put("G002001", (s, params, session) -> ApiServer.page(data(s).getJSONArray("departs"), params));
        server.apis.put("G002013", (s, params, session) ->
                ApiServer.page(ApiServer.filter(data(s).getJSONArray("sub_departs"), "parent_id", params.optString("dept_id")), params));
        server.apis.put("G002002", RegistrationApi::doctors);
        server.apis.put("G002003", RegistrationApi::scheduleDays);
        server.apis.put("G002004", RegistrationApi::scheduleSlots);
        server.apis.put("G002007", RegistrationApi::book);
        server.apis.put("G002010", RegistrationApi::detail);
        server.apis.put("G002008", RegistrationApi::cancel);
        server.apis.put("G002009", RegistrationApi::history);
        server.apis.put("G002012", RegistrationApi::queueNumbers);
    }

    /** dept_id: the doctors of the department, under doctList. */
    static JSONObject doctors(ApiServer s, JSONObject params, String session) throws Exception {
        JSONObject page = ApiServer.page(ApiServer.filter(data(s).getJSONArray("doctors"), "dept_id", params.optString("dept_id")), params);
        return page.put("doctList", page.remove("list"));
    }

    /** doct_id: one row per date, with the remaining count of all its slots. */
    static JSONObject scheduleDays(ApiServer s, JSONObject params, String session) throws Exception {
        JSONArray slots = ApiServer.filter(data(s).getJSONArray("schedules"), "doct_id", params.optString("doct_id"));
        JSONArray days = new JSONArray();
        JSONObject day = null;
        for (int i = 0; i < slots.length(); i++) {
            JSONObject slot = slots.getJSONObject(i);
            if (day == null || !day.getString("order_date").equals(slot.getString("schema_date"))) {
                day = new JSONObject().put("order_date", slot.getString("schema_date"))
                        .put("day_in_week", slot.getString("schema_week")).put("regist_num", 0);
                days.put(day);
            }
            day.put("regist_num", day.getInt("regist_num") + slot.getInt("regist_num"));
        }
        for (int i = 0; i < days.length(); i++) {
            day = days.getJSONObject(i);
            day.put("schedule_state", day.getInt("regist_num") > 0 ? "可预约" : "已约满");
        }
        return ApiServer.page(days, params);
    }

    /** doct_id, order_date: the time slots of that day. */
    static JSONObject scheduleSlots(ApiServer s, JSONObject params, String session) throws Exception {
        JSONArray slots = ApiServer.filter(data(s).getJSONArray("schedules"), "doct_id", params.optString("doct_id"));
        return ApiServer.page(ApiServer.filter(slots, "schema_date", params.optString("order_date")), params);
    }

    /** id (slot), or doct_id + order_date (the first slot left that day); name, phone, id_card, card_no. */
    static JSONObject book(ApiServer s, JSONObject params, String session) throws Exception {
        String login = s.user(session);
        JSONObject slot = null;
        if (params.has("id")) {
            slot = ApiServer.find(data(s).getJSONArray("schedules"), "id", params.optString("id"));
        } else {
            JSONArray slots = ApiServer.filter(ApiServer.filter(data(s).getJSONArray("schedules"), "doct_id",
                    params.optString("doct_id")), "schema_date", params.optString("order_date"));
            for (int i = 0; i < slots.length() && slot == null; i++) {
                if (slots.getJSONObject(i).getInt("regist_num") > 0) {
                    slot = slots.getJSONObject(i);
                }
            }
        }
        if (slot == null || slot.getInt("regist_num") <= 0) {
            throw new ApiServer.Refused("该时段号源已满，请选择其他时段");
        }
        JSONObject doctor = ApiServer.find(data(s).getJSONArray("doctors"), "doct_id", slot.getString("doct_id"));
        slot.put("regist_num", slot.getInt("regist_num") - 1);
        slot.put("queued", slot.optInt("queued") + 1);
        int id = data(s).getInt("next_booking_id");
        data(s).put("next_booking_id", id + 1);
        String date = slot.getString("schema_date");
        JSONObject booking = new JSONObject().put("id", id).put("login_name", login).put("slot_id", slot.getString("id"))
                .put("dept_name", doctor.getString("dept_name")).put("doct_name", doctor.getString("doct_name"))
                .put("date", date).put("week_day", slot.getString("schema_week"))
                .put("begin_time", slot.getString("begin_time")).put("end_time", slot.getString("end_time"))
                .put("fee", slot.getString("RMB")).put("name", params.optString("name")).put("phone", params.optString("phone"))
                .put("id_card", params.optString("id_card")).put("treatment_card", params.optString("card_no"))
                .put("reg_no", "JY" + date.replace("-", "") + String.format("%04d", id))
                .put("reg_id", "GH" + String.format("%06d", id))
                .put("order_num", "YY" + date.replace("-", "") + String.format("%04d", id))
                .put("queue_no", String.valueOf(slot.getInt("queued")))
                .put("status", "预约成功").put("is_able_delete", "Y");
        data(s).getJSONArray("bookings").put(booking);
        return new JSONObject().put("id", id).put("reg_id", booking.getString("reg_id"));
    }

    /** id: the booking of the logged-in user. */
    static JSONObject detail(ApiServer s, JSONObject params, String session) throws Exception {
        JSONObject booking = ApiServer.find(bookings(s, s.user(session)), "id", params.optString("id"));
        return new JSONObject(booking.toString());
    }

    /** order_num: the booking is removed and its slot's count restored. */
    static JSONObject cancel(ApiServer s, JSONObject params, String session) throws Exception {
        JSONObject booking = ApiServer.find(bookings(s, s.user(session)), "order_num", params.optString("order_num"));
        JSONArray all = data(s).getJSONArray("bookings");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i) == booking) {
                all.remove(i);
                break;
            }
        }
        JSONObject slot = ApiServer.find(data(s).getJSONArray("schedules"), "id", booking.getString("slot_id"));
        slot.put("regist_num", slot.getInt("regist_num") + 1);
        return new JSONObject();
    }

    static JSONObject history(ApiServer s, JSONObject params, String session) throws Exception {
        JSONArray mine = bookings(s, s.user(session));
        JSONArray items = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            JSONObject booking = mine.getJSONObject(i);
            items.put(new JSONObject().put("id", booking.getInt("id")).put("pre_date", booking.getString("date"))
                    .put("week_day", booking.getString("week_day")).put("doct_name", booking.getString("doct_name")));
        }
        return ApiServer.page(items, params);
    }

    static JSONObject queueNumbers(ApiServer s, JSONObject params, String session) throws Exception {
        JSONArray mine = bookings(s, s.user(session));
        JSONArray items = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            JSONObject booking = mine.getJSONObject(i);
            items.put(new JSONObject().put("dept_name", booking.getString("dept_name"))
                    .put("doct_name", booking.getString("doct_name")).put("queue_no", booking.getString("queue_no")));
        }
        return ApiServer.page(items, params);
    }

    private static JSONObject data(ApiServer s) throws Exception {
        return s.data("registration");
    }

    private static JSONArray bookings(ApiServer s, String login) throws Exception {
        return ApiServer.filter(data(s).getJSONArray("bookings"), "login_name", login);
    }
}
