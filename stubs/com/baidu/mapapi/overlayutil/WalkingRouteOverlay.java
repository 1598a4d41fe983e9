/* Stand-in for com.baidu.mapapi.overlayutil.WalkingRouteOverlay (the overlay helper that Baidu ships as demo source, not available): draws a walking route. */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

public class WalkingRouteOverlay extends OverlayManager {
    private RouteLine routeLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(RouteLine line) {
        routeLine = line;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        return routeOptions(routeLine, getStartMarker(), getTerminalMarker());
    }

    /** the icon of the start; none by default */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** the icon of the end; none by default */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }
}
