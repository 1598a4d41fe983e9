package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The route description window of the navigation SDK: the route's length and time, shown for two seconds. */
public class RouteDescWindowTest extends AppTestCase {

    @Test
    public void windowShowsTheRoutesDescriptionAndClosesItself() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        final int[] shown = {0};
        RouteDescWindow window = new RouteDescWindow(activity, anchor, () -> shown[0]++);

        window.setDistanceAndTime(2580, 1860);
        window.setMarqueeText("纬五路 → 经三路 → 省人民医院");
        View content = window.getContentView();
        assertEquals("2.6", text(content, R.id.symptom_sex_width));
        assertEquals("公里", text(content, R.id.activity_horizontal_margin));
        assertEquals("31分钟", text(content, R.id.activity_vertical_margin));
        Spanned desc = (Spanned) ((TextView) content.findViewById(R.id.activity_vertical_margin)).getText();
        ForegroundColorSpan[] numbers = desc.getSpans(0, desc.length(), ForegroundColorSpan.class);
        assertEquals(1, numbers.length);
        assertEquals(2, desc.getSpanEnd(numbers[0]));
        assertEquals("纬五路 → 经三路 → 省人民医院", text(content, R.id.slidingmenu_offset));

        window.show();
        assertTrue(window.isShowing());
        assertEquals(1, shown[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(window.isShowing());
    }

    private static String text(View content, int id) {
        return ((TextView) content.findViewById(id)).getText().toString();
    }
}
