/* Stand-in for com.baidu.mapapi.overlayutil.WalkingRouteOverlay (the overlay helper that Baidu ships as demo source, not available): draws a walking route (see OverlayManager). */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;

public class WalkingRouteOverlay extends OverlayManager {

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
