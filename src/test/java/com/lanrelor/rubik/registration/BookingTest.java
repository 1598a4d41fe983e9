/*
 * Walks the booking flow under Robolectric: departments, sub-departments, doctors, a doctor's
 * days, time slots and then the confirm screen. Along the way it checks search filtering, the
 * extras each screen hands to the next, and the server data a booking changes. Lists fill
 * asynchronously, so awaitList polls until the adapter reports the expected row count before any
 * search or click. cell builds a row through the adapter, so a row's text can be read without the
 * list being laid out. Patient checks, screen recreation and two sub-department screens created
 * side by side each have their own test.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.next;
import static test.Screens.text;
import static test.Screens.title;
import static test.Screens.type;

/**
 * Inherits login, slot lookup, booking list and submit helpers from RegistrationTestCase and its
 * user test base.
 */
public class BookingTest extends RegistrationTestCase {

    /**
     * Polls until the view with this id exists, has an adapter and holds exactly count rows, then
     * returns it; any other count keeps the wait going.
     */
    private static ListView awaitList(android.app.Activity activity, int id, int count) throws Exception {
        await(() -> {
            ListView list = (ListView) activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == count;
        });
        return (ListView) activity.findViewById(id);
    }

    /** The text of a view of the row given, as the list's adapter builds it. */
    private static String cell(ListView list, int position, int id) {
        return text(list.getAdapter().getView(position, null, list).findViewById(id));
    }

    @Test
    public void findsADoctorThroughDepartmentsAndSubDepartments() throws Exception {
        login(PHONE, PASSWORD);
        RegisterDepartListActivity departs = start(RegisterDepartListActivity.class);
        // Four top-level departments are expected, and typing one character filters them by name,
        // leaving one match for the surgery search.
        ListView list = awaitList(departs, android.R.id.list, 4);
        type(departs, R.id.search_edit, "外");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("外科", cell(list, 0, R.id.list_item_single_key_text));
        // The filter is applied before the click, so position 0 is the first match of the new
        // search, and the sub-screen receives that department's code.
        type(departs, R.id.search_edit, "内");
        list.performItemClick(null, 0, 0);
        Intent intent = next(departs, RegisterDepartListSubActivity.class);
        assertEquals("1", intent.getStringExtra("dept_code"));

        RegisterDepartListSubActivity subs = start(RegisterDepartListSubActivity.class, intent);
        list = awaitList(subs, android.R.id.list, 3);
        type(subs, R.id.search_edit, "消化");
        assertEquals(1, list.getAdapter().getCount());
        // Clearing the search restores the full list, so row 0 is again the first sub-department.
        type(subs, R.id.search_edit, "");
        assertEquals("心血管内科", cell(list, 0, R.id.list_item_single_key_text));
        list.performItemClick(null, 0, 0);
        intent = next(subs, RegisterDoctorListActivity.class);
        assertEquals("101", intent.getStringExtra("dept_code"));

        RegisterDoctorListActivity doctors = start(RegisterDoctorListActivity.class, intent);
        list = awaitList(doctors, R.id.list_view, 2);
        type(doctors, R.id.search_edit, "刘");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("副主任医师", cell(list, 0, R.id.doctor_position));
        // As above, the row clicked is the first match of this search, and its id and name travel
        // on to the schedule screen.
        type(doctors, R.id.search_edit, "王");
        list.performItemClick(null, 0, 0);
        intent = next(doctors, RegisterDoctorScheduleActivity.class);
        assertEquals("1001", intent.getStringExtra("doctorId"));
        assertEquals("王建国", intent.getStringExtra("doctorName"));
    }

    @Test
    public void twoSubDepartmentListsEachLoadTheirOwnDepartment() throws Exception {
        // The first screen is only created, not started or resumed, while a second screen for
        // another department loads fully; resuming the first afterwards must show its own three
        // rows, not the second screen's two.
        ActivityController<RegisterDepartListSubActivity> internal = Robolectric.buildActivity(RegisterDepartListSubActivity.class,
                new Intent().putExtra("dept_code", "1").putExtra("dept_name", "内科")).create();
        awaitList(start(RegisterDepartListSubActivity.class, new Intent().putExtra("dept_code", "2").putExtra("dept_name", "外科")),
                android.R.id.list, 2);
        ListView list = awaitList(internal.start().resume().get(), android.R.id.list, 3);
        assertEquals("心血管内科", cell(list, 0, R.id.list_item_single_key_text));
    }

    @Test
    public void booksATimeSlotAndLowersItsCount() throws Exception {
        login(PHONE, PASSWORD);
        // The days screen takes the doctor id, doctor name and department name as extras, as the
        // doctor list passes them.
        Intent intent = new Intent().putExtra("doctorId", "1001").putExtra("doctorName", "王建国").putExtra("deptName", "心血管内科");
        RegisterDoctorScheduleActivity days = start(RegisterDoctorScheduleActivity.class, intent);
        ListView list = awaitList(days, R.id.list_view, 2);
        // Row 0 is bookable with four places left and row 1 is full; clicking row 0 passes its
        // date on.
        assertEquals("可预约", cell(list, 0, R.id.schedule_state));
        assertEquals("剩余号数：4", cell(list, 0, R.id.am_pm));
        assertEquals("已约满", cell(list, 1, R.id.schedule_state));
        list.performItemClick(null, 0, 0);
        intent = next(days, RegisterDoctorScheduleSubActivity.class);
        assertEquals("2030-03-04", intent.getStringExtra("order_date"));

        RegisterDoctorScheduleSubActivity slots = start(RegisterDoctorScheduleSubActivity.class, intent);
        list = awaitList(slots, R.id.list_view, 2);
        assertEquals("10:00-12:00", cell(list, 1, R.id.tv_register_sub_time));
        assertEquals("剩余号数：1", cell(list, 1, R.id.tv_register_sub_num));
        // The second slot has one place left, so booking it should bring its count to zero.
        list.performItemClick(null, 1, 1);
        intent = next(slots, RegisterActivity.class);

        RegisterActivity register = start(RegisterActivity.class, intent);
        assertEquals("心血管内科", text(register, R.id.register_submit_doctor_dept));
        assertEquals("14元", text(register, R.id.register_submit_doctor_fee));
        submit(register, "张三", "410105198001011239", PHONE);
        // Submit answers asynchronously, so the test waits for the detail screen to be started
        // before checking the server.
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent detail = next(register, UserRegisterDetailActivity.class);
        assertEquals(1, detail.getIntExtra("type", 0));
        // Only one booking exists here, so index 0 is the one just made, and the detail screen
        // must open with its id.
        assertEquals(bookings().getJSONObject(0).getInt("id"), detail.getIntExtra("id", 0));
        assertEquals(0, slot("5002").getInt("regist_num"));
        assertEquals("张三", bookings().getJSONObject(0).getString("name"));

        // the slot is full now
        submit(start(RegisterActivity.class, intent), "张三", "410105198001011239", PHONE);
        // Booking the same slot again, now at zero, must show the full-slot message and add no
        // second booking.
        await("该时段号源已满，请选择其他时段");
        assertEquals(1, bookings().length());
    }

    @Test
    public void checksThePatientBeforeBooking() throws Exception {
        login(PHONE, PASSWORD);
        // confirmIntent builds the schedule extra straight from the server's slot, skipping the
        // list screens.
        RegisterActivity register = start(RegisterActivity.class, confirmIntent("5001"));
        // An empty phone field alone disables submit, before any validation message appears.
        type(register, R.id.register_patient_phone, "");
        assertFalse(register.findViewById(R.id.submit).isEnabled());
        // Each submit fixes the earlier field and breaks the next one: a one-character name, a
        // fourteen-digit id card, then a ten-digit phone, each with its own message.
        submit(register, "张", "410105198001011239", PHONE);
        await("请输入正确名字");
        submit(register, "张三", "41010519800101", PHONE);
        await(register.getString(R.string.valid_idcard));
        submit(register, "张三", "410105198001011239", "1380013800");
        await(register.getString(R.string.valid_phone));
        // None of the rejected submits may book, so the slot's count is still 3 afterwards.
        assertEquals(3, slot("5001").getInt("regist_num"));
    }

    @Test
    public void theDoctorListAndConfirmScreenKeepTheirChoiceWhenRecreated() throws Exception {
        // setup() runs the activity up to resumed, then recreate() rebuilds it as on a rotation;
        // the rebuilt screen must still load its department's doctors and show its title.
        RegisterDoctorListActivity doctors = Robolectric.buildActivity(RegisterDoctorListActivity.class,
                new Intent().putExtra("dept_code", "101").putExtra("dept_name", "心血管内科")).setup().recreate().get();
        awaitList(doctors, R.id.list_view, 2);
        assertEquals("心血管内科", title(doctors));

        // After recreation the confirm screen must still show the date, department and doctor
        // taken from its intent.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, confirmIntent("5001")).setup().recreate().get();
        assertEquals("2030-03-04 星期一", text(register, R.id.tv_register_sub_date));
        assertEquals("心血管内科", text(register, R.id.register_submit_doctor_dept));
        assertEquals("王建国", text(register, R.id.register_submit_doctor_name));
    }
}
