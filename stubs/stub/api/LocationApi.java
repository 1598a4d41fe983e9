/* Stand-in for the hospital's API server: the answers of the location part (see ApiServer). */
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class LocationApi {
    /** how far around a position the surroundings reach, in metres */
    static final int NEAR = 3000;

    static void register(ApiServer server) {
        // the hospital's detail
        server.apis.put("api.hospital.detail", (s, params, session) -> new JSONObject().put("hospital",
                ApiServer.find(location(s, "hospitals"), "id", params.optLong("id"))));
        // places of a category (flag) near a position, nearest first, with their distances
        server.apis.put("Z009005", (s, params, session) -> {
            JSONObject page = ApiServer.page(near(ApiServer.filter(location(s, "places"), "flag", params.optInt("flag")),
                    params.getDouble("latitude"), params.getDouble("longitude")), params);
            return new JSONObject().put("hospitalList", page.getJSONArray("list")).put("total", page.getInt("total"));
        });
        // the floors and departments of a building (an area of the floor map)
        server.apis.put("F001001", (s, params, session) -> ApiServer.page(
                ApiServer.find(location(s, "buildings"), "id", params.optLong("id")).getJSONArray("floors"), params));
        // departments whose name holds the keyword, under their building
        server.apis.put("F001002", (s, params, session) -> ApiServer.page(
                departments(location(s, "buildings"), params.optString("faculty_name")), params));
    }

    private static JSONArray location(ApiServer server, String list) throws Exception {
        return server.data("location").getJSONArray(list);
    }

    /** the places within NEAR metres of the position, each with its distance, nearest first */
    private static JSONArray near(JSONArray places, double latitude, double longitude) throws Exception {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = new JSONObject(places.getJSONObject(i).toString());
            int distance = (int) Math.round(distance(latitude, longitude, place.getDouble("latitude"), place.getDouble("longitude")));
            if (distance <= NEAR) {
                found.add(place.put("distance", distance));
            }
        }
        found.sort((a, b) -> a.optInt("distance") - b.optInt("distance"));
        return new JSONArray(found);
    }

    /** {build_name, obj_arr: [{floor, faculty_name}]} for each building with a department matching the keyword */
    private static JSONArray departments(JSONArray buildings, String keyword) throws Exception {
        JSONArray result = new JSONArray();
        for (int i = 0; i < buildings.length(); i++) {
            JSONObject building = buildings.getJSONObject(i);
            JSONArray rows = new JSONArray();
            JSONArray floors = building.getJSONArray("floors");
            for (int j = 0; j < floors.length(); j++) {
                JSONObject floor = floors.getJSONObject(j);
                JSONArray faculties = floor.getJSONArray("obj_arr");
                for (int k = 0; k < faculties.length(); k++) {
                    String name = faculties.getJSONObject(k).getString("faculty_name");
                    if (name.contains(keyword)) {
                        rows.put(new JSONObject().put("floor", floor.getString("floor")).put("faculty_name", name));
                    }
                }
            }
            if (rows.length() > 0) {
                result.put(new JSONObject().put("build_name", building.getString("name")).put("obj_arr", rows));
            }
        }
        return result;
    }

    /** great-circle distance in metres */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dLat = p2 - p1;
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
