package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class BookingTest extends RegistrationTestCase {

    private static ListView awaitList(android.app.Activity activity, int id, int count) throws Exception {
        await(() -> {
            ListView list = (ListView) activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == count;
        });
        return (ListView) activity.findViewById(id);
    }

    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void search(android.app.Activity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.search_edit)).setText(keyword);
    }

    @Test
    public void findsADoctorThroughDepartmentsAndSubDepartments() throws Exception {
        login(PHONE, PASSWORD);
        RegisterDepartListActivity departs = start(RegisterDepartListActivity.class);
        ListView list = awaitList(departs, android.R.id.list, 4);
        search(departs, "外");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("外科", text(list, 0, R.id.list_item_single_key_text));
        search(departs, "内");
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(departs).getNextStartedActivity();
        assertEquals(RegisterDepartListSubActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("dept_code"));

        RegisterDepartListSubActivity subs = start(RegisterDepartListSubActivity.class, intent);
        list = awaitList(subs, android.R.id.list, 3);
        search(subs, "消化");
        assertEquals(1, list.getAdapter().getCount());
        search(subs, "");
        assertEquals("心血管内科", text(list, 0, R.id.list_item_single_key_text));
        list.performItemClick(null, 0, 0);
        intent = shadowOf(subs).getNextStartedActivity();
        assertEquals(RegisterDoctorListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("dept_code"));

        RegisterDoctorListActivity doctors = start(RegisterDoctorListActivity.class, intent);
        list = awaitList(doctors, R.id.list_view, 2);
        search(doctors, "刘");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("副主任医师", text(list, 0, R.id.doctor_position));
        search(doctors, "王");
        list.performItemClick(null, 0, 0);
        intent = shadowOf(doctors).getNextStartedActivity();
        assertEquals(RegisterDoctorScheduleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("doctorId"));
        assertEquals("王建国", intent.getStringExtra("doctorName"));
    }

    @Test
    public void booksATimeSlotAndLowersItsCount() throws Exception {
        login(PHONE, PASSWORD);
        Intent intent = new Intent().putExtra("doctorId", "1001").putExtra("doctorName", "王建国").putExtra("deptName", "心血管内科");
        RegisterDoctorScheduleActivity days = start(RegisterDoctorScheduleActivity.class, intent);
        ListView list = awaitList(days, R.id.list_view, 2);
        assertEquals("可预约", text(list, 0, R.id.schedule_state));
        assertEquals("剩余号数：4", text(list, 0, R.id.am_pm));
        assertEquals("已约满", text(list, 1, R.id.schedule_state));
        list.performItemClick(null, 0, 0);
        intent = shadowOf(days).getNextStartedActivity();
        assertEquals(RegisterDoctorScheduleSubActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2030-03-04", intent.getStringExtra("order_date"));

        RegisterDoctorScheduleSubActivity slots = start(RegisterDoctorScheduleSubActivity.class, intent);
        list = awaitList(slots, R.id.list_view, 2);
        assertEquals("10:00-12:00", text(list, 1, R.id.tv_register_sub_time));
        assertEquals("剩余号数：1", text(list, 1, R.id.tv_register_sub_num));
        list.performItemClick(null, 1, 1);
        intent = shadowOf(slots).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());

        RegisterActivity register = start(RegisterActivity.class, intent);
        assertEquals("心血管内科", ((TextView) register.findViewById(R.id.register_submit_doctor_dept)).getText().toString());
        assertEquals("14元", ((TextView) register.findViewById(R.id.register_submit_doctor_fee)).getText().toString());
        submit(register, "张三", "410105198001011239", PHONE);
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent detail = shadowOf(register).getNextStartedActivity();
        assertEquals(UserRegisterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("type", 0));
        assertEquals(bookings().getJSONObject(0).getInt("id"), detail.getIntExtra("id", 0));
        assertEquals(0, slot("5002").getInt("regist_num"));
        assertEquals("张三", bookings().getJSONObject(0).getString("name"));

        // the slot is full now
        submit(start(RegisterActivity.class, intent), "张三", "410105198001011239", PHONE);
        await("该时段号源已满，请选择其他时段");
        assertEquals(1, bookings().length());
    }

    @Test
    public void checksThePatientBeforeBooking() throws Exception {
        login(PHONE, PASSWORD);
        RegisterActivity register = start(RegisterActivity.class, confirmIntent("5001"));
        ((EditText) register.findViewById(R.id.register_patient_phone)).setText("");
        assertFalse(register.findViewById(R.id.submit).isEnabled());
        submit(register, "张", "410105198001011239", PHONE);
        await("请输入正确名字");
        submit(register, "张三", "41010519800101", PHONE);
        await(register.getString(R.string.valid_idcard));
        submit(register, "张三", "410105198001011239", "1380013800");
        await(register.getString(R.string.valid_phone));
        assertEquals(3, slot("5001").getInt("regist_num"));
    }
}
