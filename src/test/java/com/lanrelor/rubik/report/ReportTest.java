/*
 * Drives the report screens in Robolectric against the test server: the choice of report kind, the
 * name-and-card search form, a patient's report list, and the examination and lab detail screens.
 * Each test starts an activity with an Intent like the one the previous screen sent, which it gets
 * back through next. Requests answer asynchronously, so each test waits on a view's content or on
 * the loading dialog before it reads texts, extras, item marks or the parameters the server
 * received. The last test adds a record to the server data before the list opens, so that list's
 * request returns it.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.lanrelor.rubik.henanrmyy.R;
import com.lanrelor.rubik.report.adapter.ListItemAssayInHospitalItemAdapter;
import com.lanrelor.rubik.report.model.ListItemJYDDetailModel;
import com.pelvofen.widget.LinearListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.click;
import static test.Screens.lastParams;
import static test.Screens.next;
import static test.Screens.rows;
import static test.Screens.text;
import static test.Screens.texts;
import static test.Screens.title;
import static test.Screens.type;

/** Reports (opened by the home screen's report item, see HomeActivityTest): type, patient, list (C010001/C010003), details (C010002/C010004). */
public class ReportTest extends AppTestCase {

    /**
     * Builds the extras the list screen reads: from picks the report kind (1 examination, 2 lab,
     * as the search test shows), and name and card pick the patient.
     */
    private static Intent list(int from, String name, String card) {
        return new Intent().putExtra("from", from).putExtra("name", name).putExtra("card", card);
    }

    /** Waits until the screen's request has been answered (its loading dialog shown at the end, then dismissed). */
    private static void answered() throws Exception {
        // The null check keeps the condition false, rather than failing, while no dialog has been
        // shown yet.
        await(() -> ShadowDialog.getLatestDialog() != null && shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
    }

    /** The texts of the rows of a LinearListView. */
    private static List<String> items(LinearListView view) {
        List<String> items = new ArrayList<String>();
        // Children are read in order, so the result can be compared with an expected list in
        // display order.
        for (int i = 0; i < view.getChildCount(); i++) {
            items.add(texts(view.getChildAt(i)));
        }
        return items;
    }

    /** The drawable resource that marks the item's state (0 for none). */
    private static int mark(LinearListView view, int position) {
        // Each row must hold an ImageView with id item_state, or the cast or the lookup fails.
        ImageView state = (ImageView) view.getChildAt(position).findViewById(R.id.item_state);
        // getCreatedFromResId gives the drawable resource the image was built from, so tests
        // compare R.drawable ids directly; a row with no drawable gives 0.
        return state.getDrawable() == null ? 0 : shadowOf(state.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chooseTheTypeThenTheSearchNeedsNameAndCard() {
        ReportSearchActivity main = start(ReportSearchActivity.class);
        assertEquals(main.getString(R.string.report_title), title(main));
        main.findViewById(R.id.iv_jyd).performClick();
        // The lab image sends from 2 and the examination image sends from 1; the second intent is
        // kept to start the search screen.
        assertEquals(2, next(main, ReportJYorJCSearchActivity.class).getIntExtra("from", 0));
        main.findViewById(R.id.iv_jcd).performClick();
        Intent exam = next(main, ReportJYorJCSearchActivity.class);
        assertEquals(1, exam.getIntExtra("from", 0));

        // Starting with the examination intent makes the search screen show the examination title.
        ReportJYorJCSearchActivity search = start(ReportJYorJCSearchActivity.class, exam);
        assertEquals(search.getString(R.string.report_jcd_search), title(search));
        View submit = search.findViewById(R.id.submit);
        // Submit stays disabled until both the name and the card are filled in.
        assertFalse(submit.isEnabled());
        type(search, R.id.et_report_serach_name, "张三");
        assertFalse(submit.isEnabled());
        type(search, R.id.et_report_serach_card, "100001");
        assertTrue(submit.isEnabled());
        // Clearing the name after both fields were filled disables submit again, so the check
        // reruns on every edit.
        type(search, R.id.et_report_serach_name, "");
        assertFalse(submit.isEnabled());
        type(search, R.id.et_report_serach_name, "张三");
        submit.performClick();
        // Submit passes the kind and both typed values unchanged to the list screen.
        Intent found = next(search, ReportJYorJCListActivity.class);
        assertEquals(1, found.getIntExtra("from", 0));
        assertEquals("张三", found.getStringExtra("name"));
        assertEquals("100001", found.getStringExtra("card"));
    }

    @Test
    public void examinationReportsOfThePatientThenOneReport() throws Exception {
        final ReportJYorJCListActivity reports = start(ReportJYorJCListActivity.class, list(1, "张三", "100001"));
        assertEquals(reports.getString(R.string.report_jcd_list), title(reports));
        final AdapterView<?> rows = (AdapterView<?>) reports.findViewById(R.id.lv_content);
        // Rows come from the list request, so the test waits until they match; each row reads as
        // name, date and time.
        await(() -> rows(rows).equals(Arrays.asList("胸部X线检查 2015-03-01 09:30", "腹部B超 2015-03-05 14:10")));
        click(rows, "腹部B超 2015-03-05 14:10");

        // The intent the list sent is started unchanged, so the detail screen gets exactly the
        // extras the list passed.
        final ReportJCDDetailActivity detail = start(ReportJCDDetailActivity.class, next(reports, ReportJCDDetailActivity.class));
        assertEquals(detail.getString(R.string.report_jcd_detail), title(detail));
        // The conclusion is waited on as the sign that the detail answer arrived; the fields
        // asserted after it come from the same answer.
        await(() -> "肝胆未见明显异常。".equals(text(detail.findViewById(R.id.tv_conclusion))));
        assertEquals("张三", text(detail.findViewById(R.id.tv_name)));
        assertEquals("100001", text(detail.findViewById(R.id.tv_card)));
        assertEquals("JC20150305002", text(detail.findViewById(R.id.tv_number)));
        assertEquals("腹部B超", text(detail.findViewById(R.id.tv_check_name)));
        assertEquals("2015-03-05 14:10", text(detail.findViewById(R.id.tv_check_date)));
        assertEquals("肝脏大小正常，回声均匀；胆囊壁光滑。", text(detail.findViewById(R.id.tv_result)));
        assertEquals("赵静", text(detail.findViewById(R.id.tv_check_doctor)));
    }

    @Test
    public void anotherPatientsCardFindsNothing() throws Exception {
        ReportJYorJCListActivity reports = start(ReportJYorJCListActivity.class, list(2, "张三", "100002"));
        // The list shows no rows here, so the test waits on the loading dialog instead.
        answered();
        // The card is sent to C010001 as patient_id.
        assertEquals("100002", lastParams(server, "C010001").getString("patient_id"));
        // When nothing is found no adapter is set at all, rather than an empty one.
        assertNull(((AdapterView<?>) reports.findViewById(R.id.lv_content)).getAdapter());
    }

    @Test
    public void labReportItemsAreMarkedByTheirState() throws Exception {
        final ReportJYorJCListActivity reports = start(ReportJYorJCListActivity.class, list(2, "张三", "100001"));
        assertEquals(reports.getString(R.string.report_jyd_list), title(reports));
        final AdapterView<?> rows = (AdapterView<?>) reports.findViewById(R.id.lv_content);
        // Rows keep the server's order.
        await(() -> rows(rows).equals(Arrays.asList("血常规 2015-03-02 08:10", "乙肝两对半 2015-03-02 08:15", "痰培养 2015-03-03 09:00")));
        click(rows, "血常规 2015-03-02 08:10");

        final ReportJYDDetailActivity blood = start(ReportJYDDetailActivity.class, next(reports, ReportJYDDetailActivity.class));
        assertEquals(blood.getString(R.string.report_jyd_detail), title(blood));
        final LinearListView items = (LinearListView) blood.findViewById(R.id.report_report_jy_list_item);
        // Item rows arrive with the detail answer, so the wait is on their count.
        await(() -> items.getChildCount() == 3);
        assertEquals(Arrays.asList("白细胞计数 11.2 参考范围：3.5-9.5 单位：10^9/L", "血红蛋白 110 参考范围：130-175 单位：g/L",
                "血小板计数 210 参考范围：125-350 单位：10^9/L"), items(items));
        // The marks follow each item's state from the server, and here they agree with the values:
        // 11.2 is above 3.5-9.5 (high), 110 is below 130-175 (low), and 210 lies inside 125-350,
        // so it has no mark.
        assertEquals(R.drawable.ico_report_height, mark(items, 0));
        assertEquals(R.drawable.ico_report_lower, mark(items, 1));
        assertEquals(0, mark(items, 2));
        // The second header row is visible for a report with items; the culture report below hides
        // it.
        assertEquals(View.VISIBLE, blood.findViewById(R.id.tv_report_row2).getVisibility());
        assertEquals("全血", text(blood.findViewById(R.id.tv_check_sample)));
        assertEquals("陈红", text(blood.findViewById(R.id.tv_check_doctor)));

        // The list activity stays alive, so clicking another row sends a new detail intent.
        click(rows, "乙肝两对半 2015-03-02 08:15");
        ReportJYDDetailActivity hepatitis = start(ReportJYDDetailActivity.class, next(reports, ReportJYDDetailActivity.class));
        final LinearListView marks = (LinearListView) hepatitis.findViewById(R.id.report_report_jy_list_item);
        await(() -> marks.getChildCount() == 2);
        // Qualitative results get negative and positive marks instead of high and low.
        assertEquals(R.drawable.ico_report_negative, mark(marks, 0));
        assertEquals(R.drawable.ico_report_positive, mark(marks, 1));

        click(rows, "痰培养 2015-03-03 09:00");
        final ReportJYDDetailActivity culture = start(ReportJYDDetailActivity.class, next(reports, ReportJYDDetailActivity.class));
        // A microbiology report has no item rows, so the test waits on its type field.
        await(() -> "微生物检验".equals(text(culture.findViewById(R.id.tv_check_type))));
        assertEquals(View.GONE, culture.findViewById(R.id.tv_report_row2).getVisibility());
        assertEquals(0, ((LinearListView) culture.findViewById(R.id.report_report_jy_list_item)).getChildCount());

        // a row reused for an item of no listed state shows no mark
        ListItemAssayInHospitalItemAdapter adapter = new ListItemAssayInHospitalItemAdapter(blood, Arrays.asList(
                new ListItemJYDDetailModel(new JSONObject().put("state", "H")), new ListItemJYDDetailModel(new JSONObject())));
        // getView(0, null, ...) builds a fresh row carrying the H mark; passing it back as
        // convertView for position 1 drives the reuse path.
        View row = adapter.getView(1, adapter.getView(0, null, items), items);
        assertNull(((ImageView) row.findViewById(R.id.item_state)).getDrawable());
    }

    @Test
    public void aLabReportWithoutItemsShowsItsHeader() throws Exception {
        // The added lab report has header fields but no items and no time, so its list row shows
        // the name alone.
        server.data("report").getJSONArray("assayList").put(new JSONObject().put("assay_no", "JY20150307005").put("type", "1")
                .put("assay_name", "血型鉴定").put("patient_name", "王五").put("patient_id", "100003"));
        final ReportJYorJCListActivity reports = start(ReportJYorJCListActivity.class, list(2, "王五", "100003"));
        final AdapterView<?> rows = (AdapterView<?>) reports.findViewById(R.id.lv_content);
        // The single-row wait confirms that this patient's list holds only the added report.
        await(() -> rows(rows).size() == 1);
        click(rows, "血型鉴定");
        final ReportJYDDetailActivity detail = start(ReportJYDDetailActivity.class, next(reports, ReportJYDDetailActivity.class));
        // With no items to wait for, the check name signals that the detail answer has arrived.
        await(() -> "血型鉴定".equals(text(detail.findViewById(R.id.tv_check_name))));
        assertEquals("王五", text(detail.findViewById(R.id.tv_name)));
    }
}
