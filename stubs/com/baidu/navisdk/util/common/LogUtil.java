/* Stand-in for com.baidu.navisdk.util.common.LogUtil (Baidu navigation SDK, not available): writes to the Android log. */
package com.baidu.navisdk.util.common;

import android.util.Log;

public final class LogUtil {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
