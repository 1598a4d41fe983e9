/*
 * Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics, not available): the session and page
 * calls the app makes; it records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onKillProcess(Context context) {
    }
}
