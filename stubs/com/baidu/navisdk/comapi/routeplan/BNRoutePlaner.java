/* Stand-in for com.baidu.navisdk.comapi.routeplan.BNRoutePlaner (Baidu navigation SDK, not available): the planned route; zooming the map to it is recorded. */
package com.baidu.navisdk.comapi.routeplan;

public final class BNRoutePlaner {
    private static final BNRoutePlaner INSTANCE = new BNRoutePlaner();
    public int zoomsToRoute;

    private BNRoutePlaner() {
    }

    public static BNRoutePlaner getInstance() {
        return INSTANCE;
    }

    public void zoomToRouteBound() {
        zoomsToRoute++;
    }
}
