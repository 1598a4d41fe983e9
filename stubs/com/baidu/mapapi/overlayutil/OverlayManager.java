/*
 * Stand-in for com.baidu.mapapi.overlayutil.OverlayManager (the overlay helper that Baidu ships as demo source,
 * not available): a group of overlays put on a BaiduMap together, and the map zoomed to show them all.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    final BaiduMap baiduMap;
    private final List<LatLng> points = new ArrayList<LatLng>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        points.clear();
        for (OverlayOptions options : getOverlayOptions()) {
            baiduMap.addOverlay(options);
        }
    }

    /** centres the map between the points of the overlays and zooms so that they all show */
    public final void zoomToSpan() {
        if (points.isEmpty()) {
            return;
        }
        double north = -90, south = 90, east = -180, west = 180;
        for (LatLng p : points) {
            north = Math.max(north, p.latitude);
            south = Math.min(south, p.latitude);
            east = Math.max(east, p.longitude);
            west = Math.min(west, p.longitude);
        }
        double span = Math.max(north - south, east - west);
        // a zoom level shows about 360 / 2^(level - 1) degrees across the screen
        float zoom = span <= 0 ? 19f : (float) Math.floor(1 + Math.log(360 / span) / Math.log(2));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng((north + south) / 2, (east + west) / 2), zoom));
    }

    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /** a route's line with a marker at each end (an end without icon gets no marker) */
    final List<OverlayOptions> routeOptions(RouteLine line, BitmapDescriptor startIcon, BitmapDescriptor terminalIcon) {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (line == null) {
            return options;
        }
        LatLng start = line.getStarting().getLocation();
        LatLng end = line.getTerminal().getLocation();
        points.add(start);
        points.add(end);
        List<LatLng> path = new ArrayList<LatLng>();
        path.add(start);
        path.add(end);
        options.add(new PolylineOptions().points(path));
        if (startIcon != null) {
            options.add(new MarkerOptions().position(start).icon(startIcon).zIndex(10));
        }
        if (terminalIcon != null) {
            options.add(new MarkerOptions().position(end).icon(terminalIcon).zIndex(10));
        }
        return options;
    }
}
