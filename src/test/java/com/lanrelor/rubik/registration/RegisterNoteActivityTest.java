/*
 * Checks the booking notice screen opened from the home menu. The notice text loads
 * asynchronously, and a toggle shows and hides its long part. The booking button sends a
 * logged-out user to login with from set to 1 and a logged-in user to the department list.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.user.LoginActivity;

import org.junit.Test;

import zj.health.patient.activitys.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static test.Screens.next;

public class RegisterNoteActivityTest extends RegistrationTestCase {

    @Test
    public void showsTheNoticeAndAsksForLoginBeforeBooking() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.menu_item2).performClick();
        Intent intent = next(home, RegisterNoteActivity.class);
        RegisterNoteActivity note = start(RegisterNoteActivity.class, intent);
        TextView one = (TextView) note.findViewById(R.id.register_note_one);
        TextView more = (TextView) note.findViewById(R.id.register_note_more);
        // The notice is filled in after start, so the test waits for the first paragraph before
        // checking the hidden rest.
        await(() -> one.getText().toString().startsWith("预约挂号须知"));
        assertTrue(more.getText().toString().contains("实名制预约"));
        assertEquals(View.GONE, more.getVisibility());
        note.findViewById(R.id.register_note_open).performClick();
        assertEquals(View.VISIBLE, more.getVisibility());
        // A second click hides the text again, so the control toggles rather than only opening.
        note.findViewById(R.id.register_note_open).performClick();
        assertEquals(View.GONE, more.getVisibility());

        note.findViewById(R.id.register_note_submit_1).performClick();
        Intent login = next(note, LoginActivity.class);
        assertEquals(1, login.getIntExtra("from", 0));

        // After logging in, the same button leads to the department list, and the second button,
        // which opens the queue numbers, is visible.
        login(PHONE, PASSWORD);
        note.findViewById(R.id.register_note_submit_1).performClick();
        next(note, RegisterDepartListActivity.class);
        assertEquals(View.VISIBLE, note.findViewById(R.id.register_note_submit_2).getVisibility());
        note.findViewById(R.id.register_note_submit_2).performClick();
        next(note, SequenceNumListActivity.class);
    }
}
