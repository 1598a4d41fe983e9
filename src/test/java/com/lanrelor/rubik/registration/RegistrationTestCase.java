/*
 * Helpers that let registration tests start at the confirm screen with a slot taken from the test
 * server's data, and check that data after booking. Booking builds the confirm intent from a slot,
 * fills the three patient fields and presses submit. It then waits for the next started screen and
 * reads its id extra.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;

import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorScheduleSub;
import com.lanrelor.rubik.user.UserTestCase;

import org.json.JSONArray;
import org.json.JSONObject;

import static test.Screens.type;

/** Books through the app's confirm screen (RegisterActivity). */
public abstract class RegistrationTestCase extends UserTestCase {

    /**
     * Linear search of the server's schedules by string id; an unknown id fails the test with that
     * id as the message instead of returning null.
     */
    protected static JSONObject slot(String id) throws Exception {
        JSONArray slots = server.data("registration").getJSONArray("schedules");
        for (int i = 0; i < slots.length(); i++) {
            if (slots.getJSONObject(i).getString("id").equals(id)) {
                return slots.getJSONObject(i);
            }
        }
        throw new AssertionError(id);
    }

    protected static JSONArray bookings() throws Exception {
        return server.data("registration").getJSONArray("bookings");
    }

    protected static Intent confirmIntent(String slotId) throws Exception {
        return new Intent().putExtra("doctorName", "王建国").putExtra("deptName", "心血管内科")
                .putExtra("schedule", new ListItemRegisterDoctorScheduleSub(new JSONObject(slot(slotId).toString())));
    }

    /** Fills the patient and submits; returns the screen. */
    protected static RegisterActivity submit(RegisterActivity register, String name, String idCard, String phone) {
        type(register, R.id.register_patient_name, name);
        type(register, R.id.register_patient_idcard, idCard);
        type(register, R.id.register_patient_phone, phone);
        register.findViewById(R.id.submit).performClick();
        return register;
    }

    /** Books the slot as the logged-in user; returns the booking id the detail screen was opened with. */
    protected static int book(String slotId) throws Exception {
        RegisterActivity register = submit(start(RegisterActivity.class, confirmIntent(slotId)), "张三", "410105198001011239", PHONE);
        // A one-element array lets the lambda store the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] detail = new Intent[1];
        await(() -> (detail[0] = org.robolectric.Shadows.shadowOf(register).getNextStartedActivity()) != null);
        // Returns 0 if the started intent carries no id extra.
        return detail[0].getIntExtra("id", 0);
    }
}
