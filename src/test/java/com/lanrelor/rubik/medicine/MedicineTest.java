/*
 * Robolectric tests walk the medicine screens: the hub reached from the health category list and
 * its four rows, search, the common-medicine and class lists, the medicine-use articles, the
 * first-aid list, medicine detail, and the letter list of the offline data. Most lists load
 * asynchronously, so tests wait with await for the expected rows before clicking. Each test checks
 * the intent a click fires with next. Server answers come from the test server's apis map, which
 * one test swaps for a single endpoint and then restores.
 */
package com.lanrelor.rubik.medicine;

import android.content.Intent;
import android.widget.ListView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.henanrmyy.R;
import com.lanrelor.rubik.medicine.activity.article.ArticleDetailActivity;
import com.lanrelor.rubik.medicine.activity.article.ArticleListActivity;
import com.lanrelor.rubik.medicine.activity.byclass.MedicineClassListActivity;
import com.lanrelor.rubik.medicine.activity.bycommon.MedicineTopListActivity;
import com.lanrelor.rubik.medicine.activity.bycommon.MedicineTopSecondListActivity;
import com.lanrelor.rubik.medicine.activity.byfirstaid.MedicineFirstAidListActivity;
import com.lanrelor.rubik.medicine.activity.byletter.MedicineLetterActivity;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.activity.detail.MedinineArticleDetailActivity;
import com.lanrelor.rubik.medicine.activity.search.MedicineSearchActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stub.api.ApiServer;
import test.AppTestCase;
import zj.health.patient.model.ListItemActicleModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static test.Screens.click;
import static test.Screens.firstShown;
import static test.Screens.list;
import static test.Screens.next;
import static test.Screens.rows;
import static test.Screens.search;
import static test.Screens.started;
import static test.Screens.stickyRows;
import static test.Screens.text;
import static test.Screens.title;
import static test.Screens.toast;
import static test.Screens.touchLetter;
import static test.Screens.type;

/** The medicine jobs, from row 1 of the health category screen, against the API stand-in. */
public class MedicineTest extends AppTestCase {

    @Test
    public void hubFromHealthCategoryOpensEachRow() throws Exception {
        HealthCategoryActivity category = start(HealthCategoryActivity.class);
        ListView categories = (ListView) category.findViewById(R.id.list_view);
        // Row 1 of the health category list opens the medicine hub while AppConfig.forceUpdate is
        // off; with it on, the letter screen opens instead.
        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        MedicineMainListActivity hub = start(MedicineMainListActivity.class, next(category, MedicineMainListActivity.class));

        ListView list = (ListView) hub.findViewById(R.id.list_view);
        assertEquals(Arrays.asList("常用药品", "药品分类", "用药须知", "急救药品"), rows(list));
        click(list, "常用药品");
        next(hub, MedicineTopListActivity.class);
        click(list, "药品分类");
        next(hub, MedicineClassListActivity.class);
        click(list, "用药须知");
        Intent articles = next(hub, ArticleListActivity.class);
        // The medicine-use row opens the article list with class_id 3.
        assertEquals(3, articles.getIntExtra("class_id", 0));
        click(list, "急救药品");
        next(hub, MedicineFirstAidListActivity.class);
    }

    @Test
    public void searchListsMatchesSearchesAgainAndOpensDetail() throws Exception {
        MedicineMainListActivity hub = start(MedicineMainListActivity.class);
        search(hub, "头孢");
        Intent intent = next(hub, MedicineSearchActivity.class);
        // The search keyword travels to the search screen as the keyword extra.
        assertEquals("头孢", intent.getStringExtra("keyword"));

        final MedicineSearchActivity search = start(MedicineSearchActivity.class, intent);
        await(() -> rows(list(search)).contains("头孢克洛胶囊"));
        // The wait only sees the match appear, so the size check confirms it is the only row.
        assertEquals(1, rows(list(search)).size());

        search(search, "片");
        // A second search on this screen replaces the rows; the wait compares the whole list in
        // order.
        await(() -> rows(list(search)).equals(Arrays.asList("青霉素V钾片", "硝苯地平片", "氯雷他定片",
                "对乙酰氨基酚片", "复方甘草片", "罗红霉素片", "维生素C片")));

        click(list(search), "硝苯地平片");
        Intent detail = next(search, MedicineDetailActivity.class);
        // Detail intents carry the medicine id as a long class_id and its name as class_name.
        assertEquals(207, detail.getLongExtra("class_id", 0));
        assertEquals("硝苯地平片", detail.getStringExtra("class_name"));
    }

    @Test
    public void commonMedicinesClassThenMedicineThenDetail() throws Exception {
        final MedicineTopListActivity top = start(MedicineTopListActivity.class);
        assertEquals("常用药品", title(top));
        await(() -> rows(list(top)).equals(Arrays.asList("感冒发热", "心脑血管", "过敏")));
        // Picking a class opens a second list titled with that class, and a medicine there opens
        // detail with its id.
        click(list(top), "心脑血管");

        final MedicineTopSecondListActivity second = start(MedicineTopSecondListActivity.class,
                next(top, MedicineTopSecondListActivity.class));
        assertEquals("心脑血管", title(second));
        await(() -> rows(list(second)).equals(Arrays.asList("硝酸甘油", "硝苯地平片")));
        click(list(second), "硝酸甘油");
        assertEquals(1387, next(second, MedicineDetailActivity.class).getLongExtra("class_id", 0));
    }

    @Test
    public void classTreeFollowsTheFlagAndBackGoesUp() throws Exception {
        // One screen shows every level of the class tree. A class row reloads the list with its
        // children and retitles the screen, a medicine row opens detail, and the header's left
        // button climbs one level per click.
        final MedicineClassListActivity classes = start(MedicineClassListActivity.class);
        assertEquals("药品分类", title(classes));
        await(() -> rows(list(classes)).equals(Arrays.asList("抗感染药", "心血管系统用药", "急救用药")));

        click(list(classes), "抗感染药");
        await(() -> rows(list(classes)).equals(Arrays.asList("青霉素类", "头孢菌素类", "大环内酯类")));
        assertEquals("抗感染药", title(classes));

        click(list(classes), "青霉素类");
        await(() -> rows(list(classes)).equals(Arrays.asList("阿莫西林胶囊", "青霉素V钾片")));
        assertEquals("青霉素类", title(classes));

        click(list(classes), "阿莫西林胶囊");
        Intent detail = next(classes, MedicineDetailActivity.class);
        assertEquals(201, detail.getLongExtra("class_id", 0));

        classes.findViewById(R.id.header_left_small).performClick();
        // Waiting for both the title and a row of that level checks that going up reloaded the
        // list, not only the title.
        await(() -> "抗感染药".equals(title(classes)) && rows(list(classes)).contains("头孢菌素类"));
        classes.findViewById(R.id.header_left_small).performClick();
        await(() -> "药品分类".equals(title(classes)) && rows(list(classes)).contains("急救用药"));
        classes.findViewById(R.id.header_left_small).performClick();
        // Back from the top level finishes the screen.
        assertTrue(classes.isFinishing());
    }

    @Test
    public void classTreeKeepsItsLevelWhenRecreated() throws Exception {
        // The controller lets the test recreate the screen, as a configuration change does.
        ActivityController<MedicineClassListActivity> controller = Robolectric.buildActivity(MedicineClassListActivity.class).setup();
        final MedicineClassListActivity first = controller.get();
        await(() -> rows(list(first)).contains("抗感染药"));
        click(list(first), "抗感染药");
        await(() -> rows(list(first)).contains("青霉素类"));

        // After recreation the screen shows the same level and title. One back then lands on the
        // top level without finishing, so the path of levels survived.
        final MedicineClassListActivity classes = controller.recreate().get();
        await(() -> rows(list(classes)).equals(Arrays.asList("青霉素类", "头孢菌素类", "大环内酯类")));
        assertEquals("抗感染药", title(classes));
        classes.findViewById(R.id.header_left_small).performClick();
        await(() -> "药品分类".equals(title(classes)) && rows(list(classes)).contains("急救用药"));
        assertFalse(classes.isFinishing());
    }

    @Test
    public void medicineUseArticlesThenArticle() throws Exception {
        MedicineMainListActivity hub = start(MedicineMainListActivity.class);
        click((ListView) hub.findViewById(R.id.list_view), "用药须知");
        final ArticleListActivity list = start(ArticleListActivity.class, next(hub, ArticleListActivity.class));
        assertEquals("用药须知", title(list));
        await(() -> rows(list(list)).equals(Arrays.asList("服用抗生素的注意事项", "老人用药五注意", "儿童退热药怎么用")));

        click(list(list), "老人用药五注意");
        final MedinineArticleDetailActivity article = start(MedinineArticleDetailActivity.class,
                next(list, MedinineArticleDetailActivity.class));
        // The body loads asynchronously; title and date are checked once it has arrived.
        await(() -> text(article, R.id.article_body).contains("老年人用药宜少不宜多"));
        assertEquals("老人用药五注意", text(article, R.id.article_detail_title));
        assertEquals("2014-05-20", text(article, R.id.article_detail_date));
        // Clicking the source line starts an intent whose data is the app download address.
        article.findViewById(R.id.article_detail_from).performClick();
        assertEquals("https://downloads.example/app.apk", started(article).getDataString());
    }

    @Test
    public void firstAidListFromTheCodeOpensDetail() throws Exception {
        MedicineFirstAidListActivity firstAid = start(MedicineFirstAidListActivity.class);
        assertEquals("急救药品", title(firstAid));
        ListView list = (ListView) firstAid.findViewById(R.id.list_view);
        // The list is complete right after start, with 29 rows and 肾上腺素 first, without waiting for
        // any answer.
        assertEquals(29, rows(list).size());
        assertEquals("肾上腺素", rows(list).get(0));
        click(list, "阿托品");
        Intent detail = next(firstAid, MedicineDetailActivity.class);
        // 阿托品 opens detail with id 526, the same id the detail test uses.
        assertEquals(526, detail.getLongExtra("class_id", 0));
        assertEquals("阿托品", detail.getStringExtra("class_name"));
    }

    @Test
    public void detailShowsItsEightSections() throws Exception {
        Intent intent = new Intent().putExtra("class_id", 526L).putExtra("class_name", "阿托品");
        final MedicineDetailActivity detail = start(MedicineDetailActivity.class, intent);
        assertEquals("阿托品", title(detail));
        // Detail shows eight sections as label and value rows, 16 in all. A section without text
        // shows tip_no_data, as 注意事项 does here.
        await(() -> rows(list(detail)).size() == 16);
        List<String> rows = rows(list(detail));
        assertEquals(Arrays.asList("药品名称", "阿托品", "法定分类", "处方药", "成分", "硫酸阿托品"), rows.subList(0, 6));
        assertEquals("注意事项", rows.get(12));
        assertEquals(detail.getString(R.string.tip_no_data), rows.get(13));
        assertEquals("口干、视物模糊、心率加快。", rows.get(15));
    }

    @Test
    public void unknownMedicineIsRefusedByTheServer() throws Exception {
        // the first-aid row 钙剂 carries id -1
        Intent intent = new Intent().putExtra("class_id", -1L).putExtra("class_name", "钙剂");
        // The server refuses id -1, and the screen shows its message 没有找到相关数据.
        start(MedicineDetailActivity.class, intent);
        await("没有找到相关数据");
    }

    @Test
    public void answerWithoutTheMedicineShowsNoData() throws Exception {
        // put returns the handler it replaces, which is kept so the finally block can restore it;
        // the new Z008003 handler answers every request with an empty JSON object.
        ApiServer.Api detail = server.apis.put("Z008003", (s, params, session) -> new JSONObject());
        try {
            final MedicineDetailActivity screen = start(MedicineDetailActivity.class,
                    new Intent().putExtra("class_id", 205L).putExtra("class_name", "复方甘草片"));
            // An empty answer is not treated as an error: the empty view shows tip_no_data and no
            // toast appears.
            await(() -> screen.findViewById(android.R.id.empty).getVisibility() == android.view.View.VISIBLE);
            assertEquals(screen.getString(R.string.tip_no_data), text(screen, android.R.id.empty));
            assertNull(toast());
        } finally {
            server.apis.put("Z008003", detail);
        }
    }

    @Test
    public void medicineArticleDetailShowsItsArticle() throws Exception {
        // The list item is built from JSON with id 303. Its title shows at once from the item,
        // while the body is loaded afterwards.
        ListItemActicleModel item = new ListItemActicleModel(new JSONObject()
                .put("id", 303).put("title", "儿童退热药怎么用").put("date", "2014-06-02"));
        final ArticleDetailActivity article = start(ArticleDetailActivity.class, new Intent().putExtra("list_item", item));
        assertEquals("文章详情", title(article));
        assertEquals("儿童退热药怎么用", text(article, R.id.article_detail_title));
        await(() -> text(article, R.id.article_body).contains("儿童退热首选对乙酰氨基酚或布洛芬"));
    }

    @Test
    public void letterListOfTheShippedDatabaseJumpsFiltersAndOpensDetail() throws Exception {
        // reached from the health category's row 1 when the app is set to force the update (offline data)
        AppConfig.forceUpdate = true;
        HealthCategoryActivity category = start(HealthCategoryActivity.class);
        ((ListView) category.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        // The flag only steers the click, so it is turned off again before the letter screen
        // starts.
        AppConfig.forceUpdate = false;
        final MedicineLetterActivity letters = start(MedicineLetterActivity.class, next(category, MedicineLetterActivity.class));
        final StickyListHeadersListView list = (StickyListHeadersListView) letters.findViewById(R.id.list_view);
        // Rows read letter then name, in letter order.
        await(() -> stickyRows(list).equals(Arrays.asList("A 阿莫西林胶囊", "B 布洛芬缓释胶囊", "D 对乙酰氨基酚片",
                "F 复方甘草片", "L 罗红霉素片", "W 维生素C片", "X 硝苯地平片")));

        // E on the letter bar (no medicine starts with E) jumps to the next letter present, F: row 3
        touchLetter(letters, "E");
        await(() -> firstShown(list) == 3);

        // Typing in the search box filters the rows down to the matching medicines.
        type(letters, R.id.search_edit, "维生素");
        await(() -> stickyRows(list).equals(Arrays.asList("W 维生素C片")));
        // The click goes to the wrapped list at position 0, the only remaining row, and opens
        // detail with id 206.
        list.getWrappedList().performItemClick(null, 0, 0);
        assertEquals(206L, next(letters, MedicineDetailActivity.class).getLongExtra("class_id", 0));

        // no medicine matches: the letter bar leaves the empty list as it is
        type(letters, R.id.search_edit, "没有的药");
        await(() -> stickyRows(list).isEmpty());
        touchLetter(letters, "A");
        assertTrue(stickyRows(list).isEmpty());
    }
}
