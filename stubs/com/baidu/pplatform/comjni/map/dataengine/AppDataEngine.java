/*
 * Stand-in for com.baidu.pplatform.comjni.map.dataengine.AppDataEngine (Baidu panorama engine's native data
 * engine, not available): street-view lookups in a small table of panoramas near the hospital. Each answer is
 * the panorama's JSON ({"pid", "iid", "name", "x", "y"}, x/y Mercator metres), or "" when there is none.
 */
package com.baidu.pplatform.comjni.map.dataengine;

import android.os.Bundle;

import com.baidu.nplatform.comjni.tools.JNITools;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppDataEngine {
    /** pid, iid of the indoor place ("" outdoors), name, longitude, latitude */
    static final String[][] PANORAMAS = {
        {"0100220000130817164838355J5", "", "纬五路", "113.6780", "34.7728"},
        {"0100220000130817165011208J5", "", "经三路", "113.6820", "34.7702"},
        {"09002200121902211128513555A", "hnsrmyy", "河南省人民医院门诊大厅", "113.6787", "34.7733"},
        {"09002200121902211130226705A", "hnsrmyy", "河南省人民医院急诊大厅", "113.6791", "34.7736"},
    };
    /** how far (Mercator metres) a location lookup reaches */
    static final int REACH = 100;
    /** makes the engine: its handle, 0 on failure */
    public int Create() {
        return 1;
    }

    public String getPanoramaByLocation(double longitude, double latitude) {
        Bundle mc = JNITools.LL2MC(longitude, latitude);
        return getPanoramaByLocation(mc.getInt("MCx"), mc.getInt("MCy"));
    }

    /** the nearest panorama within REACH of the Mercator point */
    public String getPanoramaByLocation(int x, int y) {
        String[] nearest = null;
        double best = REACH;
        for (String[] panorama : PANORAMAS) {
            int[] point = point(panorama);
            double distance = Math.hypot(point[0] - x, point[1] - y);
            if (distance <= best) {
                best = distance;
                nearest = panorama;
            }
        }
        return json(nearest);
    }

    public String getPanoramaByPId(String pid) {
        return json(find(0, pid));
    }

    /** the first panorama of an indoor place */
    public String getPanoramaByIId(String iid) {
        return iid == null || iid.isEmpty() ? "" : json(find(1, iid));
    }

    /** {"iid", "recommend": [the panoramas of the indoor place]} */
    public String getIndoorPanoramaRecommendInfo(String iid) {
        try {
            JSONArray recommend = new JSONArray();
            for (String[] panorama : PANORAMAS) {
                if (!panorama[1].isEmpty() && panorama[1].equals(iid)) {
                    recommend.put(new JSONObject(json(panorama)));
                }
            }
            return recommend.length() == 0 ? "" : new JSONObject().put("iid", iid).put("recommend", recommend).toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String[] find(int column, String value) {
        for (String[] panorama : PANORAMAS) {
            if (panorama[column].equals(value)) {
                return panorama;
            }
        }
        return null;
    }

    private static int[] point(String[] panorama) {
        Bundle mc = JNITools.LL2MC(Double.parseDouble(panorama[3]), Double.parseDouble(panorama[4]));
        return new int[] {mc.getInt("MCx"), mc.getInt("MCy")};
    }

    private static String json(String[] panorama) {
        if (panorama == null) {
            return "";
        }
        try {
            int[] point = point(panorama);
            return new JSONObject().put("pid", panorama[0]).put("iid", panorama[1]).put("name", panorama[2])
                    .put("x", point[0]).put("y", point[1]).toString();
        } catch (Exception e) {
            return "";
        }
    }
}
