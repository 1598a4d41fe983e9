/* Stand-in for the hospital's API server: the answers of the core part (see ApiServer): the home banners and the update check. */
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

final class CoreApi {

    static void register(ApiServer server) {
        // home banners for the client type asked for; images are served files
        server.apis.put("LB001", (s, params, session) -> {
            JSONArray banners = ApiServer.filter(s.data("core").getJSONArray("banners"), "client_type",
                    params.optInt("client_type", 0));
            JSONArray list = new JSONArray();
            for (int i = 0; i < banners.length(); i++) {
                JSONObject banner = new JSONObject(banners.getJSONObject(i).toString());
                banner.put("imgurl", fileUrl(banner.getString("imgurl")));
                list.put(banner);
            }
            return new JSONObject().put("list", list);
        });
        // update check: the newest version of the app asked for (app_id, beside params in the request),
        // its package a served file
        server.apis.put("update", (s, params, session) -> {
            JSONObject request = s.received.getJSONObject(s.received.length() - 1);
            JSONArray versions = ApiServer.filter(s.data("core").getJSONArray("versions"), "app_id",
                    request.optString("app_id"));
            if (versions.length() == 0) {
                throw new ApiServer.Refused("没有找到相关数据");
            }
            JSONObject newest = versions.getJSONObject(versions.length() - 1);
            return new JSONObject().put("edition", newest.getString("edition"))
                    .put("link", fileUrl(newest.getString("link")))
                    .put("content", newest.getString("content"))
                    .put("is_update", newest.getString("is_update"));
        });
    }

    /** The address at which the stand-in serves a file of stubs/data/files. */
    static String fileUrl(String name) {
        return System.getProperty("update_url").replaceFirst("/update$", "/files/") + name;
    }
}
