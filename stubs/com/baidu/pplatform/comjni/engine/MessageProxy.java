/*
 * Stand-in for com.baidu.pplatform.comjni.engine.MessageProxy (Baidu panorama engine's native bridge, not
 * available): handlers registered by message id; dispatchMessage is how the engine sends them a message.
 */
package com.baidu.pplatform.comjni.engine;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MessageProxy {
    private static final Map<Integer, List<Handler>> HANDLERS = new HashMap<Integer, List<Handler>>();

    public static synchronized void registerMessageHandler(int what, Handler handler) {
        List<Handler> handlers = HANDLERS.get(what);
        if (handlers == null) {
            handlers = new ArrayList<Handler>();
            HANDLERS.put(what, handlers);
        }
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    /** the engine's side: a message (what, arg1, arg2) to every handler registered for what */
    public static synchronized void dispatchMessage(int what, int arg1, int arg2, long obj) {
        List<Handler> handlers = HANDLERS.get(what);
        if (handlers != null) {
            for (Handler handler : handlers) {
                Message.obtain(handler, what, arg1, arg2, obj).sendToTarget();
            }
        }
    }
}
