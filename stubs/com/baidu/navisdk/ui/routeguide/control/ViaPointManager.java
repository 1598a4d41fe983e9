/*
 * Stand-in for com.baidu.navisdk.ui.routeguide.control.ViaPointManager (Baidu navigation SDK, not available; its
 * members keep the SDK's obfuscated names): a(), the instance; g(), the centre of the route (not valid before a
 * route is set); a(poi), adds a via point to the route (a valid position).
 */
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public final class ViaPointManager {
    private static final ViaPointManager INSTANCE = new ViaPointManager();
    private final GeoPoint routeCenter = new GeoPoint();
    public final List<SearchPoi> viaPoints = new ArrayList<SearchPoi>();

    private ViaPointManager() {
    }

    public static ViaPointManager a() {
        return INSTANCE;
    }

    public GeoPoint g() {
        return routeCenter;
    }

    public boolean a(SearchPoi poi) {
        if (poi == null || poi.mViewPoint == null || !poi.mViewPoint.isValid()) {
            return false;
        }
        viaPoints.add(poi);
        return true;
    }
}
