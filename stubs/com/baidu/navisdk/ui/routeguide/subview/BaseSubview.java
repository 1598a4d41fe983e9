/* Stand-in for com.baidu.navisdk.ui.routeguide.subview.BaseSubview (Baidu navigation SDK, not available): a part of the guidance screen that is shown or hidden, with its listener. */
package com.baidu.navisdk.ui.routeguide.subview;

public abstract class BaseSubview {
    protected SubviewListener listener;

    protected void show() {
    }

    protected void hide() {
    }
}
