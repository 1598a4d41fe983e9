/* Stand-in for com.baidu.mapapi.overlayutil.TransitRouteOverlay (the overlay helper that Baidu ships as demo source, not available): draws a transit route (see OverlayManager). */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;

public class TransitRouteOverlay extends OverlayManager {

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
