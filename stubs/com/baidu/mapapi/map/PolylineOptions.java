/* Stand-in for com.baidu.mapapi.map.PolylineOptions (Baidu map SDK, not available): the points of a line. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline(points);
    }
}
