/* Stand-in for com.baidu.mapapi.map.OverlayOptions (Baidu map SDK, not available): what BaiduMap.addOverlay builds an overlay from. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
