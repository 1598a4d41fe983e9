/* Stand-in for com.baidu.navisdk.comapi.mapcontrol.BNMapController (Baidu navigation SDK, not available): the navigation map's layers, shown or not, and how often each was redrawn. */
package com.baidu.navisdk.comapi.mapcontrol;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class BNMapController {
    private static final BNMapController INSTANCE = new BNMapController();
    public final Set<Integer> shownLayers = new HashSet<Integer>();
    public final Map<Integer, Integer> layerUpdates = new HashMap<Integer, Integer>();

    private BNMapController() {
    }

    public static BNMapController getInstance() {
        return INSTANCE;
    }

    public void showLayer(int layer, boolean show) {
        if (show) {
            shownLayers.add(layer);
        } else {
            shownLayers.remove(layer);
        }
    }

    public void updateLayer(int layer) {
        Integer count = layerUpdates.get(layer);
        layerUpdates.put(layer, count == null ? 1 : count + 1);
    }
}
