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
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout behind;
    private final FrameLayout above;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int shadowWidth;
    private int behindOffset;
    private float fadeDegree;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        behind.setVisibility(View.GONE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        this.touchModeAbove = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /** Moves the activity's content (SLIDING_CONTENT) or its whole window view (SLIDING_WINDOW) above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = slideStyle == SLIDING_CONTENT
                ? (ViewGroup) activity.findViewById(android.R.id.content)
                : (ViewGroup) activity.getWindow().getDecorView();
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
        int width = Math.max(getWidth() - behindOffset, 0);
        above.setTranslationX(mode == RIGHT ? -width : width);
    }

    public void showContent() {
        behind.setVisibility(View.GONE);
        above.setTranslationX(0);
    }
}
