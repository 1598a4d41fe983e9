/*
 * Reports page views and sessions to the Umeng MobclickAgent library, using the Java class name of
 * each Activity or Fragment as the page name. beginSession pairs with endActivity, and
 * beginFragment pairs with endFragment, because a page's start and end calls must carry the same
 * name. endSession is the call for process shutdown. Every library call sits in a catch block, so
 * an analytics failure only prints a stack trace.
 */
package com.pelvofen.analytics;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * 第三方统计分析功能
 */
public final class Analytics {

    //debugEnabled为true，则开启调试模式
    private static boolean enabled = false;
    private static boolean debugEnabled = false;

    public static void endSession(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    public static void beginSession(Context context) {
        if (debugEnabled) {
            Log.d("Analytics", context.getClass().getName());
        }
        // For a FragmentActivity, the library's automatic activity duration tracking is turned
        // off; the explicit onPageStart below still records the page.
        if (context instanceof FragmentActivity) {
            MobclickAgent.openActivityDurationTrack(false);
        }
        try {
            MobclickAgent.onPageStart(context.getClass().getName());
            MobclickAgent.onResume(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Activity中结束
    public static void endActivity(Context context) {
        try {
            MobclickAgent.onPageEnd(context.getClass().getName());
            MobclickAgent.onPause(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fragment中结束
    public static void endFragment(Fragment context) {
        if (debugEnabled) {
            Log.d("Analytics", context.getClass().getName());
        }
        try{
            MobclickAgent.onPageEnd(context.getClass().getName());
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    //Fragment中开始
    public static void beginFragment(Fragment context) {
        try{
        MobclickAgent.onPageStart(context.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
