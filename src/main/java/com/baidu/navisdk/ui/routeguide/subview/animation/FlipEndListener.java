/*
 * When one half of a flip ends on a view, posts a FlipStarter with the same direction and view,
 * then notifies FlipAnimator.listener.
 */
package com.baidu.navisdk.ui.routeguide.subview.animation;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.navisdk.util.common.LogUtil;

final class FlipEndListener implements Animation.AnimationListener {
    
    private final int direction;
    private  View view;
    
    FlipEndListener(final int direction, View view) {
        this.direction = direction;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
    
    @Override
    public final void onAnimationEnd(Animation animation) {
        LogUtil.e("anim", "src onAnimationEnd");

        // start the next half of the flip on the same view
        view.post(new FlipStarter(direction, view));
        // post only queues the runnable, so onFlipEnd runs before the next half starts.
        FlipAnimator.listener.onFlipEnd();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
