/* Stand-in for com.baidu.navisdk.comapi.routeplan.BNRoutePlaner (Baidu navigation SDK, not available): the planned route; the map draws nothing to zoom to. */
package com.baidu.navisdk.comapi.routeplan;

public final class BNRoutePlaner {
    private static final BNRoutePlaner INSTANCE = new BNRoutePlaner();

    private BNRoutePlaner() {
    }

    public static BNRoutePlaner getInstance() {
        return INSTANCE;
    }

    public void zoomToRouteBound() {
    }
}
