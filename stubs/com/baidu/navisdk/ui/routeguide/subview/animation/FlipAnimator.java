/* Stand-in for com.baidu.navisdk.ui.routeguide.subview.animation.FlipAnimator (Baidu navigation SDK, not available): holds who is told when the first half of a flip ends. */
package com.baidu.navisdk.ui.routeguide.subview.animation;

public final class FlipAnimator {
    public static Listener listener;

    public interface Listener {
        void onFlipEnd();
    }
}
