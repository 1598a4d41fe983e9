/*
 * Drives the department list, doctor list, doctor search and doctor detail screens along their
 * user paths. It checks both what each screen shows and what request it sent. Each test starts a
 * screen with an Intent and uses await until the server's reply is on screen. It then reads the
 * parameters of the last request with a given code from server. Finally it clicks a row and checks
 * the Intent handed to the next screen. The class_id extra carries a department id into the doctor
 * list and a doctor id into the detail screen.
 */
package com.lanrelor.rubik.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;

import java.util.Arrays;

import test.AppTestCase;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;
import zj.health.patient.activitys.HomeActivity;

import static org.junit.Assert.assertEquals;
import static test.Screens.click;
import static test.Screens.lastParams;
import static test.Screens.list;
import static test.Screens.next;
import static test.Screens.rows;
import static test.Screens.search;
import static test.Screens.started;
import static test.Screens.text;
import static test.Screens.title;
import static test.Screens.toast;

/** The department and doctor jobs, each from the screen that starts it, against the API stand-in. */
public class DoctorTest extends AppTestCase {

    /**
     * Walks from the home screen's eighth menu item to the departments and on to one department's
     * doctors. Five rows must arrive, in the server's order.
     */
    @Test
    public void homeDepartmentItemListsTheHospitalsDepartmentsAndOpensItsDoctors() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.menu_item8).performClick();
        Intent departs = next(home, DepartmentListActivity.class);

        final DepartmentListActivity activity = start(DepartmentListActivity.class, departs);
        assertEquals("科室列表", title(activity));
        // Waits for one known row rather than a count, then compares the whole list. A reply in
        // another order or with extra rows still fails the equality below.
        await(() -> rows(list(activity)).contains("心血管内科"));
        // Read only after rows have appeared, so the department request has already been sent when
        // its parameters are checked.
        assertEquals(1476L, lastParams(server, "Z007002").getLong("hospital_id"));
        assertEquals(Arrays.asList("心血管内科", "消化内科", "神经内科", "骨科", "儿科"), rows(list(activity)));
        click(list(activity), "消化内科");
        Intent doctors = next(activity, DoctorListActivity.class);
        // The second row passes department id 102. The default of 0 makes a missing extra fail the
        // assertion instead of throwing.
        assertEquals(102L, doctors.getLongExtra("class_id", 0));
    }

    /**
     * Starts the doctor list directly with department 101. Typing narrows the rows with no await
     * between setText and the size checks, so the test expects filtering as soon as the text
     * changes.
     */
    @Test
    public void doctorsOfADepartmentAreFilteredAsTheUserTypes() throws Exception {
        final DoctorListActivity activity = start(DoctorListActivity.class,
                new Intent().putExtra("class_id", 101L).putExtra("class_name", "心血管内科"));
        assertEquals("医生列表", title(activity));
        final AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.doctor_list);
        // Waiting on the count of three keeps the later size checks from running before the load
        // finishes.
        await(() -> rows(list).size() == 3);
        assertEquals(101L, lastParams(server, "Z003006").getLong("faculty_id"));
        // Each row joins the name, the title and the speciality with spaces.
        assertEquals(Arrays.asList("王建国 主任医师 冠心病、高血压的诊治", "李秀梅 副主任医师 心律失常、心力衰竭",
                "张伟 主治医师 高血压、高血脂"), rows(list));
        TextView noData = (TextView) activity.findViewById(R.id.tip_no_data);
        EditText box = (EditText) activity.findViewById(R.id.search_edit);

        // Only one of the three names contains this character, so one row remains and the no-data
        // tip stays hidden.
        box.setText("李");
        assertEquals(1, rows((AdapterView<?>) activity.findViewById(R.id.doctor_list)).size());
        assertEquals(View.GONE, noData.getVisibility());
        // No loaded name contains this character, so the list empties and the tip appears with its
        // no-data text.
        box.setText("赵");
        assertEquals(0, rows((AdapterView<?>) activity.findViewById(R.id.doctor_list)).size());
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("暂无数据", noData.getText().toString());
        // Clearing the box brings back all three rows. The filter therefore works on the full
        // loaded list, not on the last filtered one.
        box.setText("");
        assertEquals(3, rows((AdapterView<?>) activity.findViewById(R.id.doctor_list)).size());
        assertEquals(View.GONE, noData.getVisibility());

        // The doctor's id 1003 travels under class_id, the same key the list received its
        // department under.
        click(list, "张伟");
        Intent detail = next(activity, DoctorDetailActivity.class);
        assertEquals(1003L, detail.getLongExtra("class_id", 0));
    }

    /**
     * A search from the departments bar hands its keyword to the search screen. That screen
     * queries with the keyword and the hospital id, and a second search there replaces its
     * results.
     */
    @Test
    public void searchFromTheDepartmentsBarFindsDoctorsAndSearchesAgain() throws Exception {
        DepartmentListActivity departs = start(DepartmentListActivity.class);
        search(departs, "王");
        Intent searchIntent = next(departs, DoctorSearchActivity.class);
        assertEquals("王", searchIntent.getStringExtra("keyword"));

        final DoctorSearchActivity activity = start(DoctorSearchActivity.class, searchIntent);
        assertEquals("医生搜索", title(activity));
        await(() -> rows(list(activity)).size() == 1);
        assertEquals("王", lastParams(server, "Z003003").getString("keyword"));
        assertEquals(1476L, lastParams(server, "Z003003").getLong("hospital_id"));
        assertEquals("王建国 主任医师 冠心病、高血压的诊治", rows(list(activity)).get(0));

        search(activity, "刘");
        // Waits on both the count and the first name, because the old result also has one row. A
        // size check alone would pass before the new reply arrives.
        await(() -> rows(list(activity)).size() == 1 && rows(list(activity)).get(0).startsWith("刘洋"));
        click(list(activity), "刘洋");
        // The doctor found by the second search opens with id 1005.
        assertEquals(1005L, started(activity).getLongExtra("class_id", 0));

        // A keyword matching nobody leaves the list empty and shows the empty view with the
        // no-result text.
        search(activity, "没有这个人");
        final TextView empty = (TextView) activity.findViewById(android.R.id.empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关结果", empty.getText().toString());
    }

    /**
     * Two spaces are treated like empty input: a toast appears and no screen starts.
     */
    @Test
    public void searchRefusesAnEmptyKeyword() throws Exception {
        DepartmentListActivity departs = start(DepartmentListActivity.class);
        search(departs, "  ");
        assertEquals("请输入医生姓名", toast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(departs).getNextStartedActivity());
    }

    /**
     * Detail screen for doctor 1004. The request carries the id under "id". Once the scroll view
     * shows, the loading view is gone and each field holds the served text.
     */
    @Test
    public void doctorDetailShowsTheServedDoctor() throws Exception {
        final DoctorDetailActivity activity = start(DoctorDetailActivity.class,
                new Intent().putExtra("class_id", 1004L).putExtra("class_name", "赵丽"));
        assertEquals("医生详情", title(activity));
        await(() -> activity.findViewById(R.id.doctor_detail_scroll).getVisibility() == View.VISIBLE);
        assertEquals(1004L, lastParams(server, "Z003004").getLong("id"));
        assertEquals(View.GONE, activity.findViewById(R.id.doctor_detail_loading).getVisibility());
        assertEquals("赵丽", text(activity, R.id.doctor_detail_name));
        assertEquals("主任医师", text(activity, R.id.doctor_detail_position));
        assertEquals("慢性胃炎、消化性溃疡", text(activity, R.id.doctor_detail_good_at));
        assertEquals("周一全天", text(activity, R.id.doctor_detail_out_patient_time));
        assertEquals("门诊楼三楼消化内科1诊室", text(activity, R.id.doctor_detail_out_patient_place));
        assertEquals("15元", text(activity, R.id.doctor_detail_out_patient_fee));
        // the photo loads from the served URL (the theme's placeholder until then)
        final ImageView photo = (ImageView) activity.findViewById(R.id.doctor_detail_photo);
        await(() -> photo.getDrawable() instanceof CacheableBitmapDrawable);
        // The expected URL is api_url with a trailing /api removed (only at the end, because of
        // the $ anchor) plus the photo path. The photo therefore sits beside the API path, not
        // under it.
        assertEquals(System.getProperty("api_url").replaceAll("/api$", "") + "/photo/doctor_1004.png",
                ((CacheableBitmapDrawable) photo.getDrawable()).getUrl());
    }

    /**
     * Doctor 1 is unknown to the server. The test waits for the server's message text and then
     * expects both the loading view and the content to be hidden.
     */
    @Test
    public void doctorDetailOfAnUnknownDoctorShowsTheServersMessage() throws Exception {
        final DoctorDetailActivity activity = start(DoctorDetailActivity.class, new Intent().putExtra("class_id", 1L));
        await("没有找到相关数据");
        assertEquals(View.GONE, activity.findViewById(R.id.doctor_detail_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.doctor_detail_scroll).getVisibility());
    }
}
