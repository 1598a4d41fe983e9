/* Stand-in for com.baidu.mapapi.overlayutil.DrivingRouteOverlay (the overlay helper that Baidu ships as demo source, not available): draws a driving route (see OverlayManager). */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;

public class DrivingRouteOverlay extends OverlayManager {

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
