/*
 * Walks the first-aid screens from the top list through the second level to a detail page, and
 * also from search to the same detail page. The detail body is HTML loaded into a web view, and
 * page reads it back through Robolectric's web view shadow. Each earlier screen is paused and
 * stopped before the next one is built. The name of each clicked row becomes the next title.
 */
package com.lanrelor.rubik.healthpedia;

import android.content.Intent;
import android.webkit.WebView;

import com.lanrelor.rubik.healthpedia.fristaid.FirstAidSearchActivity;
import com.lanrelor.rubik.healthpedia.fristaid.FristAidDetailActivity;
import com.lanrelor.rubik.healthpedia.fristaid.FristAidFristListActivity;
import com.lanrelor.rubik.healthpedia.fristaid.FristAidSecondListActivity;
import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.awaitRows;
import static test.Screens.click;
import static test.Screens.next;
import static test.Screens.search;
import static test.Screens.text;
import static test.Screens.title;
import static test.Screens.toast;

/** First aid (J5-J7): two levels (Z005001, Z005002), search (Z005003), detail page (Z005004). */
public class FirstAidTest extends AppTestCase {

    /** The HTML the detail page loaded into its web view, once loaded. */
    private static String page(FristAidDetailActivity detail) throws Exception {
        final WebView body = (WebView) detail.findViewById(R.id.frist_aid_detail_body);
        // Waits until a loadDataWithBaseURL call is recorded, then takes the last one, so a later
        // reload would be the one returned.
        await(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(body).getLastLoadDataWithBaseURL();
        // The body must be loaded as HTML, not as plain text.
        assertEquals("text/html", loaded.mimeType);
        return loaded.data;
    }

    @Test
    public void twoLevelsThenDetail() throws Exception {
        ActivityController<FristAidFristListActivity> first = Robolectric.buildActivity(FristAidFristListActivity.class).setup();
        assertEquals("急救常识", title(first.get()));
        click(awaitRows(first.get(), "意外伤害", "急症处理", "中毒急救"), "急症处理");
        Intent intent = next(first.get(), FristAidSecondListActivity.class);

        first.pause().stop();
        ActivityController<FristAidSecondListActivity> second = Robolectric.buildActivity(FristAidSecondListActivity.class, intent).setup();
        assertEquals("急症处理", title(second.get()));
        click(awaitRows(second.get(), "心脏骤停", "中暑", "鼻出血"), "中暑");
        intent = next(second.get(), FristAidDetailActivity.class);

        second.pause().stop();
        FristAidDetailActivity detail = start(FristAidDetailActivity.class, intent);
        assertEquals("中暑", title(detail));
        // Only a phrase is checked, so markup around the served text does not matter.
        assertTrue(page(detail).contains("迅速将患者移到阴凉通风处"));
        // After the page loads, the scroll view shows and the loading view is hidden.
        await(() -> detail.findViewById(R.id.frist_aid_detail_scroll).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.frist_aid_detail_loading).getVisibility());
    }

    @Test
    public void searchThenDetail() throws Exception {
        ActivityController<FristAidFristListActivity> first = Robolectric.buildActivity(FristAidFristListActivity.class).setup();
        search(first.get(), "中毒");
        Intent intent = next(first.get(), FirstAidSearchActivity.class);

        first.pause().stop();
        FirstAidSearchActivity search = start(FirstAidSearchActivity.class, intent);
        assertEquals("急救搜索", title(search));
        // The keyword also fills the search box on the search screen.
        assertEquals("中毒", text(search, R.id.search_edit));
        click(awaitRows(search, "一氧化碳中毒", "食物中毒"), "一氧化碳中毒");
        intent = next(search, FristAidDetailActivity.class);

        FristAidDetailActivity detail = start(FristAidDetailActivity.class, intent);
        assertEquals("一氧化碳中毒", title(detail));
        assertTrue(page(detail).contains("立即打开门窗通风"));
    }

    /**
     * A second search typed into the search screen replaces the rows found for the Intent's
     * keyword.
     */
    @Test
    public void searchAgainInTheSearchScreen() throws Exception {
        FirstAidSearchActivity search = start(FirstAidSearchActivity.class, new Intent().putExtra("keyword", "骨"));
        awaitRows(search, "骨折");
        search(search, "出血");
        awaitRows(search, "鼻出血");
    }

    /**
     * A single space is refused with the search-empty toast, and no screen starts.
     */
    @Test
    public void emptyKeywordRefused() {
        FristAidFristListActivity first = start(FristAidFristListActivity.class);
        search(first, " ");
        assertEquals(first.getString(R.string.search_empty_toast), toast());
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
