/*
 * Robolectric tests of the disease screens. They cover the main menu reached from the health
 * category list, browsing by body part and by department, the common list, keyword search with
 * paging and an empty result, and the detail page. Each browsing step starts the next activity
 * from the intent the previous screen sent and waits for its list to load from the server. It then
 * checks the parameters recorded for the request's API code, and the class_id and class_name
 * passed on to the next screen.
 */
package com.lanrelor.rubik.disease;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.rubik.disease.activity.bybody.DiseaseBodyListActivity;
import com.lanrelor.rubik.disease.activity.bybody.DiseaseByBodyActivity;
import com.lanrelor.rubik.disease.activity.bycommon.DiseaseCommonListActivity;
import com.lanrelor.rubik.disease.activity.bydepart.DiseaseByDepartActivity;
import com.lanrelor.rubik.disease.activity.bydepart.DiseaseDepartFristListActivity;
import com.lanrelor.rubik.disease.activity.bydepart.DiseaseDepartSecondListActivity;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.activity.search.DiseaseSearchActivity;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static test.Screens.click;
import static test.Screens.lastParams;
import static test.Screens.list;
import static test.Screens.next;
import static test.Screens.rows;
import static test.Screens.search;
import static test.Screens.started;
import static test.Screens.title;

/** The disease jobs, each from the screen that starts it, against the API stand-in. */
public class DiseaseTest extends AppTestCase {

    @Test
    public void healthCategoryRowZeroOpensDiseaseMainWithItsRowsAndSearch() throws Exception {
        HealthCategoryActivity category = start(HealthCategoryActivity.class);
        ListView categories = (ListView) category.findViewById(R.id.list_view);
        // Row 0 of the health category list is expected to open the disease main screen.
        categories.performItemClick(null, 0, 0);
        Intent main = next(category, DiseaseMainActivity.class);

        // Started from the captured intent so any extras it carries reach the activity.
        DiseaseMainActivity activity = start(DiseaseMainActivity.class, main);
        assertEquals("疾病查询", title(activity));
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.list_view);
        // The three fixed menu rows.
        assertEquals(Arrays.asList("常见疾病", "按部位查找", "按科室查找"), rows(list));
        // Each menu row is clicked in turn on the same screen; after each click the next started
        // intent is expected to target that row's list activity.
        click(list, "常见疾病");
        next(activity, DiseaseCommonListActivity.class);
        click(list, "按部位查找");
        next(activity, DiseaseBodyListActivity.class);
        click(list, "按科室查找");
        next(activity, DiseaseDepartFristListActivity.class);

        // The spaces around the keyword are expected to be trimmed before it goes out as the
        // keyword extra.
        search(activity, " 胃炎 ");
        Intent searchIntent = next(activity, DiseaseSearchActivity.class);
        assertEquals("胃炎", searchIntent.getStringExtra("keyword"));
    }

    @Test
    public void byBodyPartListsPartsThenTheirDiseasesThenOpensDetail() throws Exception {
        final DiseaseBodyListActivity bodies = start(DiseaseBodyListActivity.class);
        assertEquals("按部位查找", title(bodies));
        // Waits for one entry before comparing the whole list, because the rows load
        // asynchronously.
        await(() -> rows(list(bodies)).contains("腹部"));
        assertEquals(Arrays.asList("头部", "颈部", "胸部", "腹部", "四肢", "皮肤", "全身"), rows(list(bodies)));
        click(list(bodies), "腹部");
        Intent byBody = started(bodies);
        // The tapped part's id, 4, is passed on as class_id.
        assertEquals(4L, byBody.getLongExtra("class_id", 0));

        final DiseaseByBodyActivity diseases = start(DiseaseByBodyActivity.class, byBody);
        // The screen title is the part's name.
        assertEquals("腹部", title(diseases));
        await(() -> rows(list(diseases)).contains("慢性胃炎"));
        // The same id, 4, must go out as human_body_id in the Z001010 request.
        assertEquals(4L, lastParams(server, "Z001010").getLong("human_body_id"));
        assertTrue(rows(list(diseases)).containsAll(Arrays.asList("消化性溃疡", "急性阑尾炎", "胆结石")));
        // A disease of another part is not listed.
        assertTrue(!rows(list(diseases)).contains("感冒"));
        click(list(diseases), "慢性胃炎");
        Intent detail = next(diseases, DiseaseDetailActivity.class);
        // The disease's id, 104, and its name are handed to the detail screen.
        assertEquals(104L, detail.getLongExtra("class_id", 0));
        assertEquals("慢性胃炎", detail.getStringExtra("class_name"));
    }

    @Test
    public void byDepartmentTwoLevelsThenItsDiseasesThenOpensDetail() throws Exception {
        final DiseaseDepartFristListActivity first = start(DiseaseDepartFristListActivity.class);
        assertEquals("按科室查找", title(first));
        await(() -> rows(list(first)).contains("内科"));
        assertEquals(Arrays.asList("内科", "外科", "妇产科", "儿科", "五官科", "皮肤科"), rows(list(first)));
        click(list(first), "内科");
        Intent secondIntent = started(first);
        // The first-level department's id, 1, goes on as class_id.
        assertEquals(1L, secondIntent.getLongExtra("class_id", 0));

        final DiseaseDepartSecondListActivity second = start(DiseaseDepartSecondListActivity.class, secondIntent);
        assertEquals("内科", title(second));
        await(() -> rows(list(second)).contains("消化内科"));
        // That id comes back as class_fid in the Z001002 request, so only this department's second
        // level is listed.
        assertEquals(1L, lastParams(server, "Z001002").getLong("class_fid"));
        // A second-level department of another first level is not listed.
        assertTrue(!rows(list(second)).contains("普外科"));
        click(list(second), "消化内科");
        Intent byDepart = next(second, DiseaseByDepartActivity.class);

        final DiseaseByDepartActivity diseases = start(DiseaseByDepartActivity.class, byDepart);
        assertEquals("消化内科", title(diseases));
        await(() -> rows(list(diseases)).contains("消化性溃疡"));
        // The second-level id, 12, is sent as class_id to Z001003.
        assertEquals(12L, lastParams(server, "Z001003").getLong("class_id"));
        assertEquals(Arrays.asList("慢性胃炎", "消化性溃疡"), rows(list(diseases)));
        click(list(diseases), "消化性溃疡");
        // The tapped disease's id, 114, reaches the started intent.
        assertEquals(114L, started(diseases).getLongExtra("class_id", 0));
    }

    @Test
    public void commonDiseasesAreTheCodesListAndOpenDetail() throws Exception {
        // The rows are read without waiting, so this list must already be filled when the activity
        // starts.
        DiseaseCommonListActivity activity = start(DiseaseCommonListActivity.class);
        assertEquals("常见疾病", title(activity));
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.list_view);
        List<String> rows = rows(list);
        // Thirty rows, with fixed first and last entries.
        assertEquals(30, rows.size());
        assertEquals("感冒", rows.get(0));
        assertEquals("青光眼", rows.get(29));
        click(list, "高血压");
        Intent detail = next(activity, DiseaseDetailActivity.class);
        // The tapped row's id, 124, and its name reach the detail screen.
        assertEquals(124L, detail.getLongExtra("class_id", 0));
        assertEquals("高血压", detail.getStringExtra("class_name"));
    }

    @Test
    public void searchShowsResultsSearchesAgainAndOpensDetail() throws Exception {
        final DiseaseSearchActivity activity = start(DiseaseSearchActivity.class,
                new Intent().putExtra("keyword", "胃"));
        assertEquals("疾病搜索", title(activity));
        await(() -> rows(list(activity)).contains("慢性胃炎"));
        // The keyword extra is sent as keyword to Z001004.
        assertEquals("胃", lastParams(server, "Z001004").getString("keyword"));
        assertEquals(Arrays.asList("慢性胃炎"), rows(list(activity)));

        // A second search on the same screen replaces the rows.
        search(activity, "结石");
        await(() -> rows(list(activity)).contains("胆结石"));
        assertEquals(Arrays.asList("胆结石", "肾结石"), rows(list(activity)));
        // A new search starts again at page 1.
        assertEquals(1, lastParams(server, "Z001004").getInt("page_no"));
        click(list(activity), "肾结石");
        // The tapped result's id, 457, reaches the started intent.
        assertEquals(457L, started(activity).getLongExtra("class_id", 0));
    }

    @Test
    public void searchShowsTheEmptyTextWhenNothingIsFound() throws Exception {
        final DiseaseSearchActivity activity = start(DiseaseSearchActivity.class,
                new Intent().putExtra("keyword", "没有这种病"));
        final TextView empty = (TextView) activity.findViewById(android.R.id.empty);
        // The empty view becomes visible once the request finishes with no rows.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关结果", empty.getText().toString());
        assertTrue(rows(list(activity)).isEmpty());
    }

    @Test
    public void searchPagesTwentyRowsAtATime() throws Exception {
        // An empty keyword is expected to match enough diseases to fill more than one page.
        final DiseaseSearchActivity activity = start(DiseaseSearchActivity.class,
                new Intent().putExtra("keyword", ""));
        // The first page holds 20 rows.
        await(() -> rows(list(activity)).size() == 20);
        ListView list = (ListView) list(activity);
        await(() -> {
            // Selecting the last adapter position and laying the list out scrolls to the end,
            // which is expected to load the next page; this is redone on each check until the rows
            // arrive.
            list.setSelection(list.getAdapter().getCount() - 1); // to the end, the footer once it is there
            list.layout(0, 0, 480, 800);
            // 34 rows: 20 from page 1 plus 14 from page 2.
            return rows(list(activity)).size() == 34;
        });
        // The last request asked for page 2.
        assertEquals(2, lastParams(server, "Z001004").getInt("page_no"));
    }

    @Test
    public void detailShowsTheNineSectionsWithTheirHtmlText() throws Exception {
        final DiseaseDetailActivity activity = start(DiseaseDetailActivity.class,
                new Intent().putExtra("class_id", 641L).putExtra("class_name", "感冒"));
        assertEquals("感冒", title(activity));
        // 18 rows: nine section headings, each followed by its text, so the headings sit at the
        // even indexes.
        await(() -> rows(list(activity)).size() == 18);
        // The class_id extra is sent as id to Z001006.
        assertEquals(641L, lastParams(server, "Z001006").getLong("id"));
        List<String> rows = rows(list(activity));
        assertEquals(Arrays.asList("简介", "分级", "病因", "症状体征", "就诊检查", "诊断", "预防", "并发症", "治疗"),
                Arrays.asList(rows.get(0), rows.get(2), rows.get(4), rows.get(6), rows.get(8), rows.get(10),
                        rows.get(12), rows.get(14), rows.get(16)));
        assertTrue(rows.get(1).startsWith("感冒是由多种病毒引起的上呼吸道感染"));
        // Section texts may carry surrounding whitespace, so they are compared trimmed.
        assertEquals("常见病", rows.get(3).trim());
        assertEquals("多休息、多饮水，对症治疗。", rows.get(17).trim());
    }

    @Test
    public void detailOfAnUnknownDiseaseShowsTheServersMessage() throws Exception {
        start(DiseaseDetailActivity.class, new Intent().putExtra("class_id", 9999L).putExtra("class_name", "无"));
        // The server's message for the unknown id 9999 is expected on screen.
        await("没有找到相关数据");
    }
}
