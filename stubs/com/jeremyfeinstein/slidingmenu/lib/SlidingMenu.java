/*
 * Stand-in for com.jeremyfeinstein.slidingmenu.lib.SlidingMenu (not available): a side menu that holds the
 * activity's content above and the menu layout behind it; showMenu() slides the content aside to show the
 * menu, showContent() puts it back. Only the members the app calls.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;

    private final FrameLayout behind;
    private final FrameLayout above;
    private int behindOffset;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        behind.setVisibility(View.GONE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The menu is on the left (LEFT, the only mode the app asks for). */
    public void setMode(int mode) {
    }

    /** Opened by the app's menu button only; no drag gesture. */
    public void setTouchModeAbove(int touchMode) {
    }

    /** No shadow is drawn. */
    public void setShadowWidthRes(int resId) {
    }

    /** How much of the content stays in view while the menu is open. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    /** The menu does not fade. */
    public void setFadeDegree(float degree) {
    }

    /** Moves the activity's content view (the app's slide style 1: the content slides) above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        while (parent.getChildCount() > 0) {
            View child = parent.getChildAt(0);
            parent.removeViewAt(0);
            above.addView(child);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        behind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
    }

    public View getContent() {
        return above.getChildCount() > 0 ? above.getChildAt(0) : above;
    }

    public void showMenu(boolean animate) {
        behind.setVisibility(View.VISIBLE);
        above.setTranslationX(Math.max(getWidth() - behindOffset, 0));
    }

    public void showContent() {
        behind.setVisibility(View.GONE);
        above.setTranslationX(0);
    }
}
