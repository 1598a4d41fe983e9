/* Stand-in for com.baidu.navisdk.util.common.ScreenUtil (Baidu navigation SDK, not available): the screen's size in pixels. */
package com.baidu.navisdk.util.common;

import android.content.Context;

public final class ScreenUtil {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
