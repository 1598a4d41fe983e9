/*
 * Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK, not available): the map of a MapView. It draws
 * nothing; it keeps its overlays (markers, lines), its status (centre and zoom), the user's position and the marker
 * click listener.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    public final List<Overlay> overlays = new ArrayList<Overlay>();
    public LatLng target;
    public float zoom = 12f;
    public OnMarkerClickListener markerClickListener;
    /** the user's position shown on the map */
    public MyLocationData locationData;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
