/*
 * Stand-in for com.baidu.nplatform.comjni.tools.JNITools (Baidu navigation SDK's native tools, not available):
 * converts longitude/latitude to the map's Mercator metres and back (spherical Mercator).
 */
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public final class JNITools {
    static final double RADIUS = 6378137.0;

    /** {"MCx", "MCy"}: the Mercator point of a longitude and latitude in degrees */
    public static Bundle LL2MC(double longitude, double latitude) {
        Bundle bundle = new Bundle();
        bundle.putInt("MCx", (int) Math.round(RADIUS * Math.toRadians(longitude)));
        bundle.putInt("MCy", (int) Math.round(RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2))));
        return bundle;
    }

    /** {"LLx", "LLy"}: the longitude and latitude in degrees of a Mercator point */
    public static Bundle MC2LL(int x, int y) {
        Bundle bundle = new Bundle();
        bundle.putDouble("LLx", Math.toDegrees(x / RADIUS));
        bundle.putDouble("LLy", Math.toDegrees(2 * Math.atan(Math.exp(y / RADIUS)) - Math.PI / 2));
        return bundle;
    }
}
