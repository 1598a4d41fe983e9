/*
 * Stand-in for com.baidu.navisdk.ui.routeguide.control.MapStatusController (Baidu navigation SDK, not available;
 * its members keep the SDK's obfuscated names): b(), the instance; k(), a copy of the map's status; a(status, ms),
 * moves the map to a status; a(x, y), the position at a screen pixel (the map's centre is the screen's centre,
 * 2^(18 - level) Mercator metres a pixel); a(layer, show), b(layer), d(layer): shows or hides, redraws, clears a layer.
 */
package com.baidu.navisdk.ui.routeguide.control;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MapStatusController {
    private static final MapStatusController INSTANCE = new MapStatusController();
    private MapStatus status = new MapStatus();
    public final Set<Integer> shownLayers = new HashSet<Integer>();
    public final Map<Integer, Integer> layerUpdates = new HashMap<Integer, Integer>();
    public final Set<Integer> clearedLayers = new HashSet<Integer>();

    private MapStatusController() {
    }

    public static MapStatusController b() {
        return INSTANCE;
    }

    public MapStatus k() {
        return status.copy();
    }

    public void a(MapStatus newStatus, int animationTime) {
        if (newStatus != null) {
            status = newStatus.copy();
        }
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
        if (show) {
            shownLayers.add(layer);
            clearedLayers.remove(layer);
        } else {
            shownLayers.remove(layer);
        }
    }

    public void b(int layer) {
        Integer count = layerUpdates.get(layer);
        layerUpdates.put(layer, count == null ? 1 : count + 1);
    }

    public void d(int layer) {
        clearedLayers.add(layer);
    }
}
