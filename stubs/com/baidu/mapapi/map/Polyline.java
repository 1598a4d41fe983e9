/* Stand-in for com.baidu.mapapi.map.Polyline (Baidu map SDK, not available): a line kept on the map. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    public final List<LatLng> points;

    Polyline(List<LatLng> points) {
        this.points = points;
    }
}
