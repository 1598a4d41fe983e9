/* Stand-in for com.baidu.mapapi.map.Marker (Baidu map SDK, not available): a marker kept on the map. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    public final LatLng position;
    public final BitmapDescriptor icon;
    private final String title;

    Marker(LatLng position, BitmapDescriptor icon, String title) {
        this.position = position;
        this.icon = icon;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
