/* Stand-in for com.baidu.mapapi.search.core.RouteNode (Baidu search SDK, not available): an end of a route. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public final class RouteNode {
    private final LatLng location;

    public RouteNode(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
