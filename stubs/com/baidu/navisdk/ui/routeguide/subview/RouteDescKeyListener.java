/* Stand-in for com.baidu.navisdk.ui.routeguide.subview.RouteDescKeyListener (Baidu navigation SDK, not available): the back key closes the route description window. */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.KeyEvent;
import android.view.View;

final class RouteDescKeyListener implements View.OnKeyListener {
    private final RouteDescWindow window;

    RouteDescKeyListener(RouteDescWindow window) {
        this.window = window;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            window.dismiss();
            return true;
        }
        return false;
    }
}
