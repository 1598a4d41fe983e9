/*
 * Stand-in for com.baidu.navisdk.util.jar.JarUtils (Baidu navigation SDK, not available): the SDK's views and
 * resources, here the app's own (the resources of the last activity that inflated an SDK view).
 */
package com.baidu.navisdk.util.jar;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class JarUtils {
    private static Resources resources;

    public static Resources getResources() {
        return resources;
    }

    public static View inflate(Activity activity, int layoutId, ViewGroup root) {
        resources = activity.getApplicationContext().getResources();
        return LayoutInflater.from(activity).inflate(layoutId, root);
    }
}
