/* Stand-in for com.baidu.navisdk.ui.routeguide.subview.RouteDescDismissListener (Baidu navigation SDK, not available): notes that the route description window closed. */
package com.baidu.navisdk.ui.routeguide.subview;

import android.widget.PopupWindow;

import com.baidu.navisdk.util.common.LogUtil;

final class RouteDescDismissListener implements PopupWindow.OnDismissListener {
    private final RouteDescWindow window;

    RouteDescDismissListener(RouteDescWindow window) {
        this.window = window;
    }

    @Override
    public void onDismiss() {
        LogUtil.e("RouteGuide", "dismiss " + window);
    }
}
