/* Stand-in for com.baidu.navisdk.ui.routeguide.subview.RouteDescWindowHandler (Baidu navigation SDK, not available): closes the route description window when its time is up (message 1). */
package com.baidu.navisdk.ui.routeguide.subview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RouteDescWindowHandler extends Handler {
    private final RouteDescWindow window;

    RouteDescWindowHandler(RouteDescWindow window) {
        super(Looper.getMainLooper());
        this.window = window;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            window.dismiss();
        }
    }
}
