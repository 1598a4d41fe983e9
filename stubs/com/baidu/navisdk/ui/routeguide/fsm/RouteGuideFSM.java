/* Stand-in for com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM (Baidu navigation SDK, not available): the guidance screen's state machine; the events it is given are kept. */
package com.baidu.navisdk.ui.routeguide.fsm;

import java.util.ArrayList;
import java.util.List;

public final class RouteGuideFSM {
    private static final RouteGuideFSM INSTANCE = new RouteGuideFSM();
    public final List<String> events = new ArrayList<String>();

    private RouteGuideFSM() {
    }

    public static RouteGuideFSM getInstance() {
        return INSTANCE;
    }

    public void run(String event) {
        events.add(event);
    }
}
