/*
 * Books a slot in the mode where the patient is picked from cards bound to the account instead of
 * being typed in. The static mode flag on RegisterNoteActivity is switched on inside the test and
 * off again in an @After method, since every later test in the process shares it. The card choice
 * is simulated by feeding a result back to the screen rather than running the card manager.
 */
package com.lanrelor.rubik.registration;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.lanrelor.rubik.user.TreateCardManagerActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import zj.health.patient.model.TreateCardModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.next;
import static test.Screens.text;

public class RegisterWithBoundTreatecardActivityTest extends RegistrationTestCase {

    @After
    public void normalMode() {
        RegisterNoteActivity.boundTreatecardMode = false;
    }

    @Test
    public void booksWithACardChosenFromTheBoundCards() throws Exception {
        // With the flag on, clicking a day opens the bound-card booking screen instead of the
        // normal confirm screen.
        RegisterNoteActivity.boundTreatecardMode = true;
        login(PHONE, PASSWORD);
        Intent intent = new Intent().putExtra("doctorId", "1001").putExtra("doctorName", "王建国").putExtra("deptName", "心血管内科");
        RegisterDoctorScheduleActivity days = start(RegisterDoctorScheduleActivity.class, intent);
        await(() -> ((ListView) days.findViewById(R.id.list_view)).getAdapter() != null);
        ((ListView) days.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        intent = next(days, RegisterWithBoundTreatecardActivity.class);

        RegisterWithBoundTreatecardActivity register = start(RegisterWithBoundTreatecardActivity.class, intent);
        // Submitting before a card is chosen is refused with the card reminder message.
        register.findViewById(R.id.submit).performClick();
        await(register.getString(R.string.note_treate));

        register.findViewById(R.id.select_treate_card).performClick();
        Intent select = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(TreateCardManagerActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("select_treate_card", select.getAction());
        // Clearing the started activities makes the later peek see only the detail screen, not the
        // card picker.
        shadowOf(register).clearNextStartedActivities();
        // The result carries a card model built from JSON, and the screen must show its name and
        // card number.
        TreateCardModel card = new TreateCardModel(new JSONObject().put("id", 1).put("name", "张三")
                .put("phone", PHONE).put("treate_card", "100001").put("id_card", "410105198001011239"));
        shadowOf(register).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("data", card));
        assertEquals("张三  100001", text(register, R.id.treate_card_note));

        register.findViewById(R.id.submit).performClick();
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        // Exactly one booking is stored, carrying the chosen card number and the slot behind row
        // 0.
        assertEquals(1, bookings().length());
        assertEquals("100001", bookings().getJSONObject(0).getString("treatment_card"));
        assertEquals("5001", bookings().getJSONObject(0).getString("slot_id"));
        next(register, UserRegisterDetailActivity.class);
    }
}
