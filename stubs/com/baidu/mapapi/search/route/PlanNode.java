/* Stand-in for com.baidu.mapapi.search.route.PlanNode (Baidu search SDK, not available): a start or end of a route plan. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public final class PlanNode {
    final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }
}
