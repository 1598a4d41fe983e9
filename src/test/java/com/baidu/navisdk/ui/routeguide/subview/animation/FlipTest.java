/*
 * Runs the first half of a flip on a laid-out 200 by 100 view: a Rotate3dAnimation from 0 to 90
 * whose FlipEndListener starts a second rotation when it ends. The static FlipAnimator.listener
 * counts how often the flip reports an end. The main looper is stepped one task at a time until
 * one end is counted and the view holds a different animation. It is then idled long enough for
 * the second half to finish.
 */
package com.baidu.navisdk.ui.routeguide.subview.animation;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The flip of the navigation SDK run on a view: the first half's end is told and starts the second half. */
public class FlipTest extends AppTestCase {

    @Test
    public void firstHalfEndsThenTheViewTurnsTheOtherHalf() {
        Activity activity = start(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        final View view = new View(activity);
        root.addView(view, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);
        final int[] ends = {0};
        FlipAnimator.listener = () -> ends[0]++;

        // The pivot 100, 50 is the centre of the 200 by 100 view.
        final Rotate3dAnimation first = new Rotate3dAnimation(0, 90, 100, 50, 310.0f, true);
        first.setDuration(500);
        // The listener is given the view so it can start the second half on it.
        first.setAnimationListener(new FlipEndListener(1, view));
        view.startAnimation(first);

        // the view is drawn frame by frame until the first half ends and the second half starts
        frames(() -> ends[0] == 1 && view.getAnimation() != first);
        // Whatever animation the view now holds is the one the listener started.
        Animation second = view.getAnimation();
        assertTrue(second instanceof Rotate3dAnimation);
        assertNotSame(first, second);
        // The second half is expected to last as long as the first, 500 ms.
        assertEquals(500, second.getDuration());
        // The view stays visible between the two halves.
        assertEquals(View.VISIBLE, view.getVisibility());

        // One second is longer than the 500 ms second half, so that half ends and the view's
        // animation is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(view.getAnimation());
        // Still 1: the end of the second half is not counted again.
        assertEquals(1, ends[0]);
    }

    /**
     * Steps the main looper one task at a time, at most 200 tasks, checking the condition before
     * each step, and fails with "not reached" if the condition never holds. Single steps let the
     * test stop between the halves instead of idling past them.
     */
    private static void frames(BooleanSupplier done) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            looper.runOneTask();
        }
        assertTrue("not reached", done.getAsBoolean());
    }
}
