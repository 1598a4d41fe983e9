/* Stand-in for com.baidu.navisdk.ui.routeguide.subview.SubviewListener (Baidu navigation SDK, not available): told what the guidance subviews do. */
package com.baidu.navisdk.ui.routeguide.subview;

public interface SubviewListener {

    void onRouteDescWindowShow();
}
