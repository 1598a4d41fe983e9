/* Stand-in for com.baidu.navisdk.ui.routeguide.subview.RouteDescTouchInterceptor (Baidu navigation SDK, not available): a touch outside closes the route description window. */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.MotionEvent;
import android.view.View;

final class RouteDescTouchInterceptor implements View.OnTouchListener {
    private final RouteDescWindow window;

    RouteDescTouchInterceptor(RouteDescWindow window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            window.dismiss();
            return true;
        }
        return false;
    }
}
