/*
 * Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK, not available): a view that draws nothing and
 * holds one BaiduMap (its overlays and status).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final BaiduMap getMap() {
        return map;
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }
}
