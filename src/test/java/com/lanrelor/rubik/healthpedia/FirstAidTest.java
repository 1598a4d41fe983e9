package com.lanrelor.rubik.healthpedia;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrelor.rubik.healthpedia.fristaid.FirstAidSearchActivity;
import com.lanrelor.rubik.healthpedia.fristaid.FristAidDetailActivity;
import com.lanrelor.rubik.healthpedia.fristaid.FristAidFristListActivity;
import com.lanrelor.rubik.healthpedia.fristaid.FristAidSecondListActivity;
import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First aid (J5-J7): two levels (Z005001, Z005002), search (Z005003), detail page (Z005004). */
public class FirstAidTest extends AppTestCase {

    private static ListView rows(Activity activity, String... rows) throws Exception {
        final ListView list = Screens.list(activity);
        await(() -> Screens.rows(list).equals(Arrays.asList(rows)));
        return list;
    }

    /** The HTML the detail page loaded into its web view, once loaded. */
    private static String page(FristAidDetailActivity detail) throws Exception {
        final WebView body = (WebView) detail.findViewById(R.id.frist_aid_detail_body);
        await(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(body).getLastLoadDataWithBaseURL();
        assertEquals("text/html", loaded.mimeType);
        return loaded.data;
    }

    @Test
    public void twoLevelsThenDetail() throws Exception {
        ActivityController<FristAidFristListActivity> first = Robolectric.buildActivity(FristAidFristListActivity.class).setup();
        assertEquals("急救常识", Screens.title(first.get()));
        Screens.click(rows(first.get(), "意外伤害", "急症处理", "中毒急救"), "急症处理");
        Intent intent = Screens.next(first.get(), FristAidSecondListActivity.class);

        first.pause().stop();
        ActivityController<FristAidSecondListActivity> second = Robolectric.buildActivity(FristAidSecondListActivity.class, intent).setup();
        assertEquals("急症处理", Screens.title(second.get()));
        Screens.click(rows(second.get(), "心脏骤停", "中暑", "鼻出血"), "中暑");
        intent = Screens.next(second.get(), FristAidDetailActivity.class);

        second.pause().stop();
        FristAidDetailActivity detail = start(FristAidDetailActivity.class, intent);
        assertEquals("中暑", Screens.title(detail));
        assertTrue(page(detail).contains("迅速将患者移到阴凉通风处"));
        await(() -> detail.findViewById(R.id.frist_aid_detail_scroll).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.frist_aid_detail_loading).getVisibility());
    }

    @Test
    public void searchThenDetail() throws Exception {
        ActivityController<FristAidFristListActivity> first = Robolectric.buildActivity(FristAidFristListActivity.class).setup();
        ((EditText) first.get().findViewById(R.id.search_edit)).setText("中毒");
        first.get().findViewById(R.id.search_button).performClick();
        Intent intent = Screens.next(first.get(), FirstAidSearchActivity.class);

        first.pause().stop();
        FirstAidSearchActivity search = start(FirstAidSearchActivity.class, intent);
        assertEquals("急救搜索", Screens.title(search));
        assertEquals("中毒", Screens.text(search, R.id.search_edit));
        Screens.click(rows(search, "一氧化碳中毒", "食物中毒"), "一氧化碳中毒");
        intent = Screens.next(search, FristAidDetailActivity.class);

        FristAidDetailActivity detail = start(FristAidDetailActivity.class, intent);
        assertEquals("一氧化碳中毒", Screens.title(detail));
        assertTrue(page(detail).contains("立即打开门窗通风"));
    }

    @Test
    public void searchAgainInTheSearchScreen() throws Exception {
        FirstAidSearchActivity search = start(FirstAidSearchActivity.class, new Intent().putExtra("keyword", "骨"));
        rows(search, "骨折");
        ((EditText) search.findViewById(R.id.search_edit)).setText("出血");
        search.findViewById(R.id.search_button).performClick();
        rows(search, "鼻出血");
    }

    @Test
    public void emptyKeywordRefused() {
        FristAidFristListActivity first = start(FristAidFristListActivity.class);
        ((EditText) first.findViewById(R.id.search_edit)).setText(" ");
        first.findViewById(R.id.search_button).performClick();
        assertEquals(first.getString(R.string.search_empty_toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
