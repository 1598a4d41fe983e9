/*
 * Builds a RouteDescWindow over a plain anchor view, with a callback that counts how often it is
 * shown. The test sets a distance, a time and a marquee text and checks the texts in the content
 * view. It then shows the window and advances the main looper two seconds to see the window close
 * itself.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;

import java.time.Duration;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.text;

/** The route description window of the navigation SDK: the route's length and time, shown for two seconds. */
public class RouteDescWindowTest extends AppTestCase {

    @Test
    public void windowShowsTheRoutesDescriptionAndClosesItself() {
        Activity activity = start(Activity.class);
        View anchor = new View(activity);
        activity.setContentView(anchor);
        final int[] shown = {0};
        RouteDescWindow window = new RouteDescWindow(activity, anchor, () -> shown[0]++);

        // Expected to render as 2.6 and 31 minutes: 2580 / 1000 = 2.58, rounded to one decimal,
        // and 1860 / 60 = 31.
        window.setDistanceAndTime(2580, 1860);
        window.setMarqueeText("纬五路 → 经三路 → 省人民医院");
        View content = window.getContentView();
        assertEquals("2.6", text(content.findViewById(R.id.symptom_sex_width)));
        assertEquals("公里", text(content.findViewById(R.id.activity_horizontal_margin)));
        assertEquals("31分钟", text(content.findViewById(R.id.activity_vertical_margin)));
        Spanned desc = (Spanned) ((TextView) content.findViewById(R.id.activity_vertical_margin)).getText();
        // Exactly one colour span is expected, and it ends at index 2, so it covers only the
        // digits of 31 and not the unit after them.
        ForegroundColorSpan[] numbers = desc.getSpans(0, desc.length(), ForegroundColorSpan.class);
        assertEquals(1, numbers.length);
        assertEquals(2, desc.getSpanEnd(numbers[0]));
        assertEquals("纬五路 → 经三路 → 省人民医院", text(content.findViewById(R.id.slidingmenu_offset)));

        window.show();
        assertTrue(window.isShowing());
        // The callback runs once per show.
        assertEquals(1, shown[0]);
        // Advances the paused main looper by the two seconds of display, so the window's delayed
        // close runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(window.isShowing());
    }
}
