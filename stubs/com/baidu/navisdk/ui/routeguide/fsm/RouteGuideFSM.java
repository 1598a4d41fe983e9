/* Stand-in for com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM (Baidu navigation SDK, not available): the guidance screen's state machine; there is no guidance screen to move, so its events change nothing. */
package com.baidu.navisdk.ui.routeguide.fsm;

public final class RouteGuideFSM {
    private static final RouteGuideFSM INSTANCE = new RouteGuideFSM();

    private RouteGuideFSM() {
    }

    public static RouteGuideFSM getInstance() {
        return INSTANCE;
    }

    public void run(String event) {
    }
}
