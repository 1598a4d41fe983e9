/* Stand-in for com.baidu.navisdk.util.logic.RoutePlanUtil (Baidu navigation SDK, not available): texts of a route's length and time. */
package com.baidu.navisdk.util.logic;

import java.util.Locale;

public final class RoutePlanUtil {

    public enum UnitLangEnum {
        ZH
    }

    /** {number, unit}: metres under 1 km, else kilometres with one decimal */
    public static String[] formatDistance(int metres, UnitLangEnum lang) {
        if (metres < 1000) {
            return new String[] {String.valueOf(metres), "米"};
        }
        return new String[] {String.format(Locale.US, "%.1f", metres / 1000.0), "公里"};
    }

    /** the time in hours and minutes (style 2: Chinese words), at least one minute */
    public static String formatTime2(int seconds, int style) {
        int minutes = Math.max(1, (seconds + 59) / 60);
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }
}
