/* Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK, not available): a change of the map's centre and/or zoom. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
