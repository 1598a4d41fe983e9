/*
 * Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK, not available): a view that draws nothing and
 * holds one BaiduMap (its overlays and status) and the state of its life cycle.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();
    /** "created", "resumed", "paused" or "destroyed" */
    public String state = "created";

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final BaiduMap getMap() {
        return map;
    }

    public final void onResume() {
        state = "resumed";
    }

    public final void onPause() {
        state = "paused";
    }

    public final void onDestroy() {
        state = "destroyed";
        map.clear();
    }
}
