/*
 * Stand-in for com.baidu.navisdk.ui.routeguide.control.MapStatusController (Baidu navigation SDK, not available;
 * its members keep the SDK's obfuscated names): b(), the instance; k(), a copy of the map's status; a(status, ms),
 * moves the map to a status; a(x, y), the position at a screen pixel (the map's centre is the screen's centre,
 * 2^(18 - level) Mercator metres a pixel); a(layer, show), b(layer), d(layer): show or hide,
 * redraw, clear a layer of a map that draws nothing.
 */
package com.baidu.navisdk.ui.routeguide.control;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

public final class MapStatusController {
    private static final MapStatusController INSTANCE = new MapStatusController();
    private MapStatus status = new MapStatus();

    private MapStatusController() {
    }

    public static MapStatusController b() {
        return INSTANCE;
    }

    public MapStatus k() {
        return status.copy();
    }

    public void a(MapStatus newStatus, int animationTime) {
        status = newStatus;
    }

    public GeoPoint a(int x, int y) {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        double metresPerPixel = Math.pow(2, 18 - status._Level);
        int mcX = (int) Math.round(status._CenterPtX + (x - screen.widthPixels / 2.0) * metresPerPixel);
        int mcY = (int) Math.round(status._CenterPtY - (y - screen.heightPixels / 2.0) * metresPerPixel);
        Bundle ll = JNITools.MC2LL(mcX, mcY);
        return new GeoPoint((int) Math.round(ll.getDouble("LLx") * 100000), (int) Math.round(ll.getDouble("LLy") * 100000));
    }

    public void a(int layer, boolean show) {
    }

    public void b(int layer) {
    }

    public void d(int layer) {
    }
}
