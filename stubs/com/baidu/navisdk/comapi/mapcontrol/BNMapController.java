/* Stand-in for com.baidu.navisdk.comapi.mapcontrol.BNMapController (Baidu navigation SDK, not available): the navigation map's layers; the map draws nothing. */
package com.baidu.navisdk.comapi.mapcontrol;

public final class BNMapController {
    private static final BNMapController INSTANCE = new BNMapController();

    private BNMapController() {
    }

    public static BNMapController getInstance() {
        return INSTANCE;
    }

    public void showLayer(int layer, boolean show) {
    }

    public void updateLayer(int layer) {
    }
}
