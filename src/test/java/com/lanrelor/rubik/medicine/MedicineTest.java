package com.lanrelor.rubik.medicine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import test.AppTestCase;
import zj.health.patient.model.ListItemActicleModel;

import static com.lanrelor.rubik.medicine.Views.click;
import static com.lanrelor.rubik.medicine.Views.fragmentList;
import static com.lanrelor.rubik.medicine.Views.next;
import static com.lanrelor.rubik.medicine.Views.rows;
import static com.lanrelor.rubik.medicine.Views.text;
import static com.lanrelor.rubik.medicine.Views.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The medicine jobs, from row 1 of the health category screen, against the API stand-in. */
public class MedicineTest extends AppTestCase {

    @Test
    public void hubFromHealthCategoryOpensEachRow() throws Exception {
        HealthCategoryActivity category = start(HealthCategoryActivity.class);
        ListView categories = (ListView) category.findViewById(R.id.list_view);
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
        assertEquals(3, articles.getIntExtra("class_id", 0));
        click(list, "急救药品");
        next(hub, MedicineFirstAidListActivity.class);
    }

    @Test
    public void searchListsMatchesSearchesAgainAndOpensDetail() throws Exception {
        MedicineMainListActivity hub = start(MedicineMainListActivity.class);
        ((EditText) hub.findViewById(R.id.search_edit)).setText("头孢");
        hub.findViewById(R.id.search_button).performClick();
        Intent intent = next(hub, MedicineSearchActivity.class);
        assertEquals("头孢", intent.getStringExtra("keyword"));

        final MedicineSearchActivity search = start(MedicineSearchActivity.class, intent);
        await(() -> rows(fragmentList(search)).contains("头孢克洛胶囊"));
        assertEquals(1, rows(fragmentList(search)).size());

        ((EditText) search.findViewById(R.id.search_edit)).setText("片");
        search.findViewById(R.id.search_button).performClick();
        await(() -> rows(fragmentList(search)).equals(Arrays.asList("青霉素V钾片", "硝苯地平片", "氯雷他定片",
                "对乙酰氨基酚片", "复方甘草片", "罗红霉素片", "维生素C片")));

        click(fragmentList(search), "硝苯地平片");
        Intent detail = next(search, MedicineDetailActivity.class);
        assertEquals(207, detail.getLongExtra("class_id", 0));
        assertEquals("硝苯地平片", detail.getStringExtra("class_name"));
    }

    @Test
    public void emptyKeywordIsRefused() throws Exception {
        MedicineMainListActivity hub = start(MedicineMainListActivity.class);
        assertFalse(hub.findViewById(R.id.search_button).isEnabled());
        ((EditText) hub.findViewById(R.id.search_edit)).setText("   ");
        hub.findViewById(R.id.search_button).performClick();
        assertEquals("请输入药品名称", ShadowToast.getTextOfLatestToast());
        assertTrue(org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity() == null);
    }

    @Test
    public void commonMedicinesClassThenMedicineThenDetail() throws Exception {
        final MedicineTopListActivity top = start(MedicineTopListActivity.class);
        assertEquals("常用药品", title(top));
        await(() -> rows(fragmentList(top)).equals(Arrays.asList("感冒发热", "心脑血管", "过敏")));
        click(fragmentList(top), "心脑血管");

        final MedicineTopSecondListActivity second = start(MedicineTopSecondListActivity.class,
                next(top, MedicineTopSecondListActivity.class));
        assertEquals("心脑血管", title(second));
        await(() -> rows(fragmentList(second)).equals(Arrays.asList("硝酸甘油", "硝苯地平片")));
        click(fragmentList(second), "硝酸甘油");
        assertEquals(1387, next(second, MedicineDetailActivity.class).getLongExtra("class_id", 0));
    }

    @Test
    public void classTreeFollowsTheFlagAndBackGoesUp() throws Exception {
        final MedicineClassListActivity classes = start(MedicineClassListActivity.class);
        assertEquals("药品分类", title(classes));
        await(() -> rows(fragmentList(classes)).equals(Arrays.asList("抗感染药", "心血管系统用药", "急救用药")));

        click(fragmentList(classes), "抗感染药");
        await(() -> rows(fragmentList(classes)).equals(Arrays.asList("青霉素类", "头孢菌素类", "大环内酯类")));
        assertEquals("抗感染药", title(classes));

        click(fragmentList(classes), "青霉素类");
        await(() -> rows(fragmentList(classes)).equals(Arrays.asList("阿莫西林胶囊", "青霉素V钾片")));
        assertEquals("青霉素类", title(classes));

        click(fragmentList(classes), "阿莫西林胶囊");
        Intent detail = next(classes, MedicineDetailActivity.class);
        assertEquals(201, detail.getLongExtra("class_id", 0));

        classes.findViewById(R.id.header_left_small).performClick();
        await(() -> "抗感染药".equals(title(classes)) && rows(fragmentList(classes)).contains("头孢菌素类"));
        classes.findViewById(R.id.header_left_small).performClick();
        await(() -> "药品分类".equals(title(classes)) && rows(fragmentList(classes)).contains("急救用药"));
        classes.findViewById(R.id.header_left_small).performClick();
        assertTrue(classes.isFinishing());
    }

    @Test
    public void medicineUseArticlesThenArticle() throws Exception {
        MedicineMainListActivity hub = start(MedicineMainListActivity.class);
        click((ListView) hub.findViewById(R.id.list_view), "用药须知");
        final ArticleListActivity list = start(ArticleListActivity.class, next(hub, ArticleListActivity.class));
        assertEquals("用药须知", title(list));
        await(() -> rows(fragmentList(list)).equals(Arrays.asList("服用抗生素的注意事项", "老人用药五注意", "儿童退热药怎么用")));

        click(fragmentList(list), "老人用药五注意");
        final MedinineArticleDetailActivity article = start(MedinineArticleDetailActivity.class,
                next(list, MedinineArticleDetailActivity.class));
        await(() -> text(article, R.id.article_body).contains("老年人用药宜少不宜多"));
        assertEquals("老人用药五注意", text(article, R.id.article_detail_title));
        assertEquals("2014-05-20", text(article, R.id.article_detail_date));
    }

    @Test
    public void firstAidListFromTheCodeOpensDetail() throws Exception {
        MedicineFirstAidListActivity firstAid = start(MedicineFirstAidListActivity.class);
        assertEquals("急救药品", title(firstAid));
        ListView list = (ListView) firstAid.findViewById(R.id.list_view);
        assertEquals(29, rows(list).size());
        assertEquals("肾上腺素", rows(list).get(0));
        click(list, "阿托品");
        Intent detail = next(firstAid, MedicineDetailActivity.class);
        assertEquals(526, detail.getLongExtra("class_id", 0));
        assertEquals("阿托品", detail.getStringExtra("class_name"));
    }

    @Test
    public void detailShowsItsEightSections() throws Exception {
        Intent intent = new Intent().putExtra("class_id", 526L).putExtra("class_name", "阿托品");
        final MedicineDetailActivity detail = start(MedicineDetailActivity.class, intent);
        assertEquals("阿托品", title(detail));
        await(() -> rows(fragmentList(detail)).size() == 16);
        List<String> rows = rows(fragmentList(detail));
        assertEquals(Arrays.asList("药品名称", "阿托品", "法定分类", "处方药", "成分", "硫酸阿托品"), rows.subList(0, 6));
        assertEquals("注意事项", rows.get(12));
        assertEquals(detail.getString(R.string.tip_no_data), rows.get(13));
        assertEquals("口干、视物模糊、心率加快。", rows.get(15));
    }

    @Test
    public void unknownMedicineIsRefusedByTheServer() throws Exception {
        // the first-aid row 钙剂 carries id -1
        Intent intent = new Intent().putExtra("class_id", -1L).putExtra("class_name", "钙剂");
        start(MedicineDetailActivity.class, intent);
        await(() -> "没有找到相关数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void medicineArticleDetailShowsItsArticle() throws Exception {
        ListItemActicleModel item = new ListItemActicleModel(new JSONObject()
                .put("id", 303).put("title", "儿童退热药怎么用").put("date", "2014-06-02"));
        final ArticleDetailActivity article = start(ArticleDetailActivity.class, new Intent().putExtra("list_item", item));
        assertEquals("文章详情", title(article));
        assertEquals("儿童退热药怎么用", text(article, R.id.article_detail_title));
        await(() -> text(article, R.id.article_body).contains("儿童退热首选对乙酰氨基酚或布洛芬"));
    }

    @Test
    public void letterListReadsTheShippedDatabaseAndFilters() throws Exception {
        final MedicineLetterActivity letters = start(MedicineLetterActivity.class);
        final StickyListHeadersListView list = (StickyListHeadersListView) letters.findViewById(R.id.list_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int all = list.getAdapter().getCount();
        zj.health.patient.model.Medicine first = (zj.health.patient.model.Medicine) list.getAdapter().getItem(0);

        ((EditText) letters.findViewById(R.id.search_edit)).setText(first.medicineName);
        await(() -> list.getAdapter().getCount() < all || all == 1);
        assertEquals(first.medicineName, ((zj.health.patient.model.Medicine) list.getAdapter().getItem(0)).medicineName);

        list.getWrappedList().performItemClick(null, 0, 0);
        Intent detail = next(letters, MedicineDetailActivity.class);
        assertEquals(first.medicineId, detail.getLongExtra("class_id", 0));
    }
}
