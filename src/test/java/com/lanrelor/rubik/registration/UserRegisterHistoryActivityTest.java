/*
 * Tests the booking history and detail screens against the test server. The history, opened from
 * the home screen, lists a booking made beforehand, and a row opens its detail for a result.
 * Cancelling on the detail screen removes the booking and gives a place back to the slot. The
 * history reloads when it receives the detail's result, which the test passes back by hand using
 * the detail screen's result code.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvofen.widget.LinearListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import zj.health.patient.activitys.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.list;
import static test.Screens.next;

public class UserRegisterHistoryActivityTest extends RegistrationTestCase {

    @Test
    public void listsTheBookingsAndOpensOne() throws Exception {
        login(PHONE, PASSWORD);
        int id = book("5004");
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.tv_user_register).performClick();
        Intent intent = next(home, UserRegisterHistoryActivity.class);

        UserRegisterHistoryActivity history = start(UserRegisterHistoryActivity.class, intent);
        ListView list = list(history);
        // The test waits for a non-null first item, not just a row count, before reading row 0.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != null);
        TextView doctor = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.key);
        assertEquals("刘晓红", doctor.getText().toString());
        list.performItemClick(null, 0, 0);
        // The detail is started for a result, which is how the history learns of a cancellation.
        Intent detail = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(UserRegisterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("id", 0));

        // cancelled on the detail screen: the list is loaded again
        UserRegisterDetailActivity detailScreen = start(UserRegisterDetailActivity.class, detail);
        await(() -> ((LinearListView) detailScreen.findViewById(R.id.list_view)).getChildCount() > 0);
        detailScreen.findViewById(R.id.submit).performClick();
        // Cancel asks for confirmation, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> detailScreen.isFinishing());
        // The detail's own result code is handed to the history, which must then reload and show
        // that there are no bookings.
        shadowOf(history).receiveResult(detail, shadowOf(detailScreen).getResultCode(), null);
        await(history.getString(R.string.tip_no_data));
        assertEquals(0, bookings().length());
    }

    @Test
    public void showsTheDetailAndCancelsTheBooking() throws Exception {
        login(PHONE, PASSWORD);
        int id = book("5005");
        // Booking brings the slot's count down to 7; cancelling must raise it to 8.
        assertEquals(7, slot("5005").getInt("regist_num"));
        // the screen is recreated (turned) once open
        UserRegisterDetailActivity detail = Robolectric.buildActivity(UserRegisterDetailActivity.class, new Intent().putExtra("id", id))
                .setup().recreate().get();
        // Rows are added after the detail loads, so the test waits for children, then joins every
        // key and value so a failing assertion prints them all.
        LinearListView rows = (LinearListView) detail.findViewById(R.id.list_view);
        await(() -> rows.getChildCount() > 0);
        String all = "";
        for (int i = 0; i < rows.getChildCount(); i++) {
            all += ((TextView) rows.getChildAt(i).findViewById(R.id.key)).getText() + "="
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.value)).getText() + ";";
        }
        assertTrue(all, all.contains("陈明") && all.contains("2030-03-05(14:00-17:00)") && all.contains("5元")
                && all.contains("预约成功"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.submit).getVisibility());

        detail.findViewById(R.id.submit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> detail.isFinishing());
        // The detail finishes with result code 1002, the code the history receives after a
        // cancellation.
        assertEquals(1002, shadowOf(detail).getResultCode());
        assertEquals(8, slot("5005").getInt("regist_num"));
        // No remaining booking may carry the cancelled id.
        for (int i = 0; i < bookings().length(); i++) {
            assertTrue(bookings().getJSONObject(i).getInt("id") != id);
        }
    }
}
