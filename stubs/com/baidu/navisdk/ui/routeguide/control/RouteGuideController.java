/*
 * Stand-in for com.baidu.navisdk.ui.routeguide.control.RouteGuideController (Baidu navigation SDK, not available;
 * its members keep the SDK's obfuscated names): a(), the instance; b(tip), shows a waiting tip; F(), hides it;
 * l(), leaves the via-point choice, and m(), goes back to following the car: with no guidance screen, nothing to do.
 */
package com.baidu.navisdk.ui.routeguide.control;

public final class RouteGuideController {
    private static final RouteGuideController INSTANCE = new RouteGuideController();
    /** the waiting tip shown, or null */
    public String waitingTip;

    private RouteGuideController() {
    }

    public static RouteGuideController a() {
        return INSTANCE;
    }

    public void b(String tip) {
        waitingTip = tip;
    }

    public void F() {
        waitingTip = null;
    }

    public void l() {
    }

    public void m() {
    }
}
