/* Stand-in for com.baidu.pplatform.comapi.panorama.PanoramaMessageHandler (Baidu panorama engine, not available): hands the engine's messages to the manager's dispatcher on the main thread. */
package com.baidu.pplatform.comapi.panorama;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class PanoramaMessageHandler extends Handler {
    private final PanoramaManager manager;

    PanoramaMessageHandler(PanoramaManager manager) {
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        if (manager.messageDispatcher != null) {
            manager.messageDispatcher.dispatchMessage(message);
        }
    }
}
