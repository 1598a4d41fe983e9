/*
 * Walks the lab-test screens from the category list through two list levels to a detail page, and
 * also from search into the same detail page. It checks titles, rows and the ids passed on. The
 * name of each clicked row becomes the next screen's title. Screens are left in three ways: a
 * manual pause and stop, the open helper, or a plain start. The first two stop the earlier screen
 * before the next one is built.
 */
package com.lanrelor.rubik.healthpedia;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.rubik.healthpedia.assay.AssayCategoryActivity;
import com.lanrelor.rubik.healthpedia.assay.AssayDetailActivity;
import com.lanrelor.rubik.healthpedia.assay.AssaySearchActivity;
import com.lanrelor.rubik.healthpedia.assay.AssaySecondListActivity;
import com.lanrelor.rubik.healthpedia.assay.AssayThridListActivity;
import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static test.Screens.awaitRows;
import static test.Screens.click;
import static test.Screens.next;
import static test.Screens.search;
import static test.Screens.texts;
import static test.Screens.title;

/** Lab tests (J2-J4): three levels (Z006001-Z006003), search (Z006004), detail (Z006005). */
public class AssayTest extends AppTestCase {

    /** Leaves the screen (it stops hearing the bus) and opens the next one. */
    private static <T extends Activity> T open(ActivityController<?> from, Intent intent, Class<T> type) {
        from.pause().stop();
        // setup takes the new screen through create, start and resume, so it is resumed and
        // visible when returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void threeLevelsThenDetail() throws Exception {
        ActivityController<AssayCategoryActivity> first = Robolectric.buildActivity(AssayCategoryActivity.class).setup();
        assertEquals("化验解读", title(first.get()));
        // The list awaitRows hands back is the one clicked. The chosen category's name then
        // becomes the second level's title.
        click(awaitRows(first.get(), "血液检查", "尿液检查", "生化检查"), "生化检查");
        Intent intent = next(first.get(), AssaySecondListActivity.class);

        first.pause().stop();
        ActivityController<AssaySecondListActivity> second = Robolectric.buildActivity(AssaySecondListActivity.class, intent).setup();
        assertEquals("生化检查", title(second.get()));
        click(awaitRows(second.get(), "肝功能", "肾功能", "血脂"), "肝功能");
        intent = next(second.get(), AssayThridListActivity.class);

        // The third level comes through open, which stops the second screen the same way the first
        // was stopped by hand.
        AssayThridListActivity third = open(second, intent, AssayThridListActivity.class);
        assertEquals("肝功能", title(third));
        click(awaitRows(third, "谷丙转氨酶(ALT)", "总胆红素(TBIL)"), "谷丙转氨酶(ALT)");
        intent = next(third, AssayDetailActivity.class);

        AssayDetailActivity detail = start(AssayDetailActivity.class, intent);
        assertEquals("谷丙转氨酶(ALT)", title(detail));
        // The detail appears as rows, each section heading followed by its text, three sections in
        // order.
        awaitRows(detail, "项目简介", "主要存在于肝细胞中，是反映肝细胞损伤最敏感的指标。",
                "参考值", "0～40 U/L",
                "临床意义", "增高：见于急慢性肝炎、脂肪肝、药物性肝损伤、饮酒后。");
    }

    /**
     * Item 10201 has no clinical-meaning text. That section still keeps its heading and shows the
     * app's no-data string in place of the text.
     */
    @Test
    public void detailWithoutValueShowsNoData() throws Exception {
        Intent intent = new Intent().putExtra("class_id", 10201L).putExtra("class_name", "凝血酶原时间(PT)");
        AssayDetailActivity detail = start(AssayDetailActivity.class, intent);
        awaitRows(detail, "项目简介", "反映外源性凝血系统的功能，常用于监测抗凝药物治疗。",
                "参考值", "11～14秒，超过正常对照3秒以上为异常",
                "临床意义", detail.getString(R.string.tip_no_data));
    }

    @Test
    public void searchThenDetail() throws Exception {
        AssayCategoryActivity category = start(AssayCategoryActivity.class);
        // Searching from the category screen passes the keyword on to the search screen.
        search(category, "胆");
        Intent intent = next(category, AssaySearchActivity.class);
        assertEquals("胆", intent.getStringExtra("keyword"));

        AssaySearchActivity search = start(AssaySearchActivity.class, intent);
        assertEquals("化验项目搜索", title(search));
        click(awaitRows(search, "总胆红素(TBIL)", "总胆固醇(TC)"), "总胆固醇(TC)");
        intent = next(search, AssayDetailActivity.class);
        // The second result, picked by name, carries id 30301 to the detail.
        assertEquals(30301L, intent.getLongExtra("class_id", 0));

        AssayDetailActivity detail = start(AssayDetailActivity.class, intent);
        assertEquals("总胆固醇(TC)", title(detail));
        awaitRows(detail, "项目简介", "血液中各种脂蛋白所含胆固醇的总和，是动脉粥样硬化的危险因素。",
                "参考值", "小于5.2 mmol/L",
                "临床意义", "增高：见于高脂血症、动脉粥样硬化、甲状腺功能减退。");
    }

    /**
     * Runs three searches on one screen: first the keyword from the Intent, then a typed keyword
     * whose rows replace the first, then a keyword matching nothing.
     */
    @Test
    public void searchAgainAndNoResult() throws Exception {
        AssaySearchActivity search = start(AssaySearchActivity.class, new Intent().putExtra("keyword", "尿"));
        awaitRows(search, "尿蛋白(PRO)", "尿糖(GLU)", "尿素氮(BUN)");
        search(search, "血红");
        awaitRows(search, "血红蛋白(Hb)");
        search(search, "心电图");
        // Waiting until the server has received this keyword ties the empty-list check to this
        // search's reply. Without it, the check could see the rows of the previous search.
        await(() -> server.received.toString().contains("心电图"));
        awaitRows(search);
        // The empty view must then hold the no-result string.
        await(() -> texts(search.findViewById(android.R.id.empty)).equals(search.getString(R.string.tip_no_searh_result)));
    }

    /**
     * With no keyword extra the screen still starts, and a typed search fills it.
     */
    @Test
    public void searchOpenedWithoutKeywordSearches() throws Exception {
        AssaySearchActivity search = start(AssaySearchActivity.class, new Intent());
        search(search, "血红");
        awaitRows(search, "血红蛋白(Hb)");
    }
}
