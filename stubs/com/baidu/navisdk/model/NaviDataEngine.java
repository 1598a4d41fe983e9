/* Stand-in for com.baidu.navisdk.model.NaviDataEngine (Baidu navigation SDK, not available): the SDK's data models by name. */
package com.baidu.navisdk.model;

import java.util.HashMap;
import java.util.Map;

public final class NaviDataEngine {
    private static final NaviDataEngine INSTANCE = new NaviDataEngine();
    private final Map<String, Object> models = new HashMap<String, Object>();

    private NaviDataEngine() {
        models.put("PoiSearchModel", new PoiSearchModel());
    }

    public static NaviDataEngine getInstance() {
        return INSTANCE;
    }

    public Object getModel(String name) {
        return models.get(name);
    }
}
