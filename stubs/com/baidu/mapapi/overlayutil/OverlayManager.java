/*
 * Stand-in for com.baidu.mapapi.overlayutil.OverlayManager (the overlay helper that Baidu ships as demo source,
 * not available): a route put on a BaiduMap as a line with a marker at each end, and the map zoomed to show it.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.Arrays;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    final BaiduMap baiduMap;
    private RouteLine routeLine;

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(RouteLine line) {
        routeLine = line;
    }

    /** the icon of the start; none by default */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** the icon of the end; none by default */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** the route's line, and a marker at each end that has an icon */
    public final void addToMap() {
        LatLng start = routeLine.getStarting().getLocation();
        LatLng end = routeLine.getTerminal().getLocation();
        BitmapDescriptor startIcon = getStartMarker();
        BitmapDescriptor endIcon = getTerminalMarker();
        baiduMap.addOverlay(new PolylineOptions().points(Arrays.asList(start, end)));
        if (startIcon != null) {
            baiduMap.addOverlay(new MarkerOptions().position(start).icon(startIcon));
        }
        if (endIcon != null) {
            baiduMap.addOverlay(new MarkerOptions().position(end).icon(endIcon));
        }
    }

    /** centres the map between the ends of the route and zooms so that both show */
    public final void zoomToSpan() {
        LatLng start = routeLine.getStarting().getLocation();
        LatLng end = routeLine.getTerminal().getLocation();
        double span = Math.max(Math.abs(start.latitude - end.latitude), Math.abs(start.longitude - end.longitude));
        // a zoom level shows about 360 / 2^(level - 1) degrees across the screen
        float zoom = span <= 0 ? 19f : (float) Math.floor(1 + Math.log(360 / span) / Math.log(2));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2), zoom));
    }

    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
