/* Stand-in for com.baidu.navisdk.ui.routeguide.subview.animation.FlipStarterListener (Baidu navigation SDK, not available): follows the second half of a flip. */
package com.baidu.navisdk.ui.routeguide.subview.animation;

import android.view.animation.Animation;

import com.baidu.navisdk.util.common.LogUtil;

final class FlipStarterListener implements Animation.AnimationListener {
    private final FlipStarter starter;

    FlipStarterListener(FlipStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogUtil.e("anim", "dst onAnimationEnd " + starter);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
