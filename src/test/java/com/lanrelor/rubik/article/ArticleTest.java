/*
 * Walks the health-article screens under Robolectric. The home screen's article item opens the
 * eight-tab category screen, and each tab's fragment fills its own list. A tapped row opens the
 * detail screen for its category: the weekly tab, the medicine news tab and the other tabs each
 * lead to their own activity. Lists and bodies load asynchronously, so the tests wait on them. One
 * test sends the tapped article through a full Parcel round trip before starting the detail
 * screen, and the last expects the server's error text for an unknown article.
 */
package com.lanrelor.rubik.article;

import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanrelor.rubik.henanrmyy.R;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import test.AppTestCase;
import zj.health.patient.activitys.HomeActivity;
import zj.health.patient.model.ListItemActicleModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static test.Screens.click;
import static test.Screens.next;
import static test.Screens.rows;
import static test.Screens.text;
import static test.Screens.texts;

/** The health-article jobs, from the home screen's article item, against the API stand-in. */
public class ArticleTest extends AppTestCase {

    /**
     * Tab titles in pager order; FIRST_ROWS holds the first row expected on the tab at the same
     * index.
     */
    private static final List<String> TABS = Arrays.asList("每周精选", "健康资讯", "用药须知", "养生保健",
            "疾病预防", "母婴健康", "心理健康", "饮食营养");
    private static final List<String> FIRST_ROWS = Arrays.asList("春季养肝正当时", "我院开展义诊活动", "服用抗生素的注意事项",
            "太极拳的养生作用", "流感的预防", "孕期营养要点", "如何缓解工作压力", "早餐要吃好");

    @Test
    public void homeArticleItemOpensEightTabsEachWithItsList() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // menu_item3 on the home screen is the article entry.
        home.findViewById(R.id.menu_item3).performClick();
        final ArticleTabCategroryActivity tabs = start(ArticleTabCategroryActivity.class,
                next(home, ArticleTabCategroryActivity.class));

        ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
        // Eight pages, one for each entry in TABS.
        assertEquals(8, pager.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(TABS.get(i), pager.getAdapter().getPageTitle(i));
            // Right after the switch the tab's list may not exist or may be empty, so the loop
            // waits until it has rows.
            pager.setCurrentItem(i);
            // Copied into an effectively final local so the lambda can capture it.
            final int tab = i;
            await(() -> !rows(list(tabs, tab)).isEmpty());
            assertEquals(FIRST_ROWS.get(i), rows(list(tabs, i)).get(0));
        }
    }

    @Test
    public void weeklyArticleDetailWithRelatedArticles() throws Exception {
        final ArticleTabCategroryActivity tabs = start(ArticleTabCategroryActivity.class);
        // Tab 0 is the weekly tab and is expected to show three rows.
        await(() -> rows(list(tabs, 0)).size() == 3);
        // the first row is the large one (photo and title), the others show title and summary
        assertEquals(Arrays.asList("春季养肝正当时", "睡眠不足的危害 长期睡眠不足会降低免疫力。", "科学饮水每天八杯 少量多次饮水更有益健康。"),
                rows(list(tabs, 0)));
        click(list(tabs, 0), "春季养肝正当时");

        // the system hands the tapped article to the detail screen in a parcel: nothing of it is lost
        Intent open = next(tabs, WeekArticleDetailActivity.class);
        // Kept to compare with what the detail screen receives after the round trip.
        ListItemActicleModel tapped = open.getParcelableExtra("list_item");
        Parcel parcel = Parcel.obtain();
        // Writing the whole Intent and rebuilding it with Intent.CREATOR sends the article through
        // its Parcelable code, instead of handing over the same in-memory extra.
        open.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the first byte written.
        parcel.setDataPosition(0);
        final WeekArticleDetailActivity detail = start(WeekArticleDetailActivity.class, Intent.CREATOR.createFromParcel(parcel));
        // bigPhoto must survive the round trip.
        assertEquals(tapped.bigPhoto, detail.model.bigPhoto);
        // spannedContent is compared as plain text.
        assertEquals("春季是养肝的好时节，饮食宜清淡。", detail.model.spannedContent.toString());
        assertEquals("春季养肝正当时", text(detail, R.id.article_detail_title));
        // The body loads after the screen starts, so it is awaited.
        await(() -> text(detail, R.id.article_body).contains("中医认为春季应养肝"));
        ViewGroup related = (ViewGroup) detail.findViewById(R.id.article_detial_sub_list);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.article_detial_sub_article).getVisibility());
        // Two related articles are expected, the first being the weekly list's second row.
        assertEquals(2, related.getChildCount());
        assertTrue(texts(related.getChildAt(0)).startsWith("睡眠不足的危害"));
        // Tapping a related article is expected to open WeekArticleDetail2Activity.
        related.getChildAt(0).performClick();

        final WeekArticleDetail2Activity second = start(WeekArticleDetail2Activity.class,
                next(detail, WeekArticleDetail2Activity.class));
        assertEquals("睡眠不足的危害", text(second, R.id.article_detail_title));
        await(() -> text(second, R.id.article_body).contains("成年人每天应保证7～8小时睡眠"));
    }

    @Test
    public void otherCategoryArticleDetail() throws Exception {
        final ArticleTabCategroryActivity tabs = start(ArticleTabCategroryActivity.class);
        ((ViewPager) tabs.findViewById(R.id.pager)).setCurrentItem(4);
        // Tab 4 is expected to list two rows.
        await(() -> rows(list(tabs, 4)).size() == 2);
        click(list(tabs, 4), "流感的预防");

        final ArticleDetailActivity detail = start(ArticleDetailActivity.class, next(tabs, ArticleDetailActivity.class));
        assertEquals("流感的预防", text(detail, R.id.article_detail_title));
        assertEquals("2014-01-08", text(detail, R.id.article_detail_date));
        await(() -> text(detail, R.id.article_body).contains("流感高发季节应勤洗手"));

        // The source link is expected to start a view intent.
        detail.findViewById(R.id.article_detail_from).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so it can be read only
        // once.
        Intent source = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, source.getAction());
        assertEquals("https://download.example/app.apk", source.getDataString());
    }

    @Test
    public void medicineNewsTabThenNewsDetail() throws Exception {
        final ArticleTabCategroryActivity tabs = start(ArticleTabCategroryActivity.class);
        ((ViewPager) tabs.findViewById(R.id.pager)).setCurrentItem(2);
        // Tab 2's rows are expected to open MedinineNewsDetailActivity.
        await(() -> rows(list(tabs, 2)).equals(Arrays.asList("服用抗生素的注意事项", "老人用药五注意", "儿童退热药怎么用")));
        click(list(tabs, 2), "服用抗生素的注意事项");

        final MedinineNewsDetailActivity news = start(MedinineNewsDetailActivity.class,
                next(tabs, MedinineNewsDetailActivity.class));
        assertEquals("服用抗生素的注意事项", text(news, R.id.article_detail_title));
        // The news detail hides the photo area.
        assertEquals(View.GONE, news.findViewById(R.id.article_photo_layout).getVisibility());
        await(() -> text(news, R.id.article_body).contains("抗生素只对细菌感染有效"));
    }

    @Test
    public void unknownArticleIsRefusedByTheServer() throws Exception {
        // Built directly from JSON, so the detail screen can be started without going through a
        // list.
        ListItemActicleModel item = new ListItemActicleModel(new JSONObject().put("id", 9999).put("title", "已删除的文章"));
        start(ArticleDetailActivity.class, new Intent().putExtra("list_item", item));
        // The server's refusal text is expected to appear on screen.
        await("没有找到相关数据");
    }

    /** The list of the fragment on the tab given. */
    private static ListView list(ArticleTabCategroryActivity tabs, int tab) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so the
        // lookup depends on that adapter and on R.id.pager.
        Fragment fragment = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
        // Returns null until the fragment has been created and its view inflated.
        if (fragment == null || fragment.getView() == null) {
            return null;
        }
        // android.R.id.list is the id that ListFragment layouts give their list.
        return (ListView) fragment.getView().findViewById(android.R.id.list);
    }
}
