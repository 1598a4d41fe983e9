/*
 * Starts the second half of a flip: a 500 ms decelerating Rotate3dAnimation about the Y axis that
 * begins at 90 degrees, where the view is edge-on.
 */
package com.baidu.navisdk.ui.routeguide.subview.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

final class FlipStarter implements Runnable {
    
    private final int direction;
    private View view;
    
    public FlipStarter(final int direction, View view) {
        this.direction = direction;
        this.view = view;
    }
    
    @Override
    public final void run() {
        // Read when run, so the pivot uses the view's laid-out size at that moment.
        final float centerX = view.getWidth() / 2.0f;
        final float centerY = view.getHeight() / 2.0f;

        Rotate3dAnimation rotationAnimation;
        // Zero or a positive direction turns 90 to 180 and gives the view focus; a negative one
        // turns 90 back to 0 without requesting focus.
        if (direction >= 0) {
            // Apply a rotation
            rotationAnimation = new Rotate3dAnimation(90, 180, centerX, centerY, 310.0f, false);
            view.setVisibility(View.VISIBLE);
            view.requestFocus();
        } else {
            view.setVisibility(View.VISIBLE);
            // Apply a rotation
            rotationAnimation = new Rotate3dAnimation(90, 0, centerX,
                    centerY, 310.0f, false);
        }
        rotationAnimation.setDuration(500);
        // With fill-after off, the view is drawn untransformed again once the rotation ends.
        rotationAnimation.setFillAfter(false);
        rotationAnimation.setRepeatMode(Animation.RESTART);
        rotationAnimation.setInterpolator(new DecelerateInterpolator());
        rotationAnimation.setAnimationListener(new FlipStarterListener(this));
        view.startAnimation(rotationAnimation);
    }
}
