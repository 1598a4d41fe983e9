/*
 * Drives the login screen from its callers and checks what a login leaves behind: the logged-in
 * flag, the server session, the stored user name and flags, the real name in secure storage and
 * the home header. It also covers the automatic login on the next start once the password is
 * remembered, the result code given back to the booking notice, refusals of empty fields and of a
 * wrong password, and a password reset whose new password is read from the SMS text the test
 * server stored.
 */
package com.lanrelor.rubik.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.RegisterNoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import zj.health.patient.activitys.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.next;
import static test.Screens.text;
import static test.Screens.type;

public class LoginActivityTest extends UserTestCase {

    @Test
    public void logsInFromTheHomeScreenAndRemembersThePassword() throws Exception {
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        home.findViewById(R.id.tv_user_info).performClick();
        Intent intent = next(home, LoginActivity.class);

        LoginActivity login = start(LoginActivity.class, intent);
        ((CheckBox) login.findViewById(R.id.user_auto_login)).performClick();
        submitLogin(login, PHONE, PASSWORD);
        await(() -> login.isFinishing());

        assertTrue(AppContext.isLoggedIn);
        // The server's session map, keyed by the app's session value, must lead back to the phone
        // that logged in.
        assertEquals(PHONE, server.sessions.get(AppContext.session));
        assertEquals(PHONE, AppConfig.getValue("user_name"));
        assertEquals("1", AppConfig.getValue("re_pass"));
        assertEquals("1", AppConfig.getValue("auto_login"));
        assertEquals("张三", AppConfig.getInstance(login).getSecureValue("real_name"));
        // Pausing and resuming the home screen makes it show the user name.
        homeScreen.pause().resume();
        assertEquals("张三", text(home, R.id.tv_user_name));

        // the next start of the login screen logs in by itself with the stored password
        AppContext.isLoggedIn = false;
        LoginActivity again = start(LoginActivity.class);
        // The password is filled in from storage before the automatic login runs.
        assertEquals(PASSWORD, ((EditText) again.findViewById(R.id.user_pass)).getText().toString());
        await(() -> AppContext.isLoggedIn && again.isFinishing());
    }

    @Test
    public void tellsTheBookingNoticeAfterARotation() throws Exception {
        RegisterNoteActivity note = start(RegisterNoteActivity.class);
        note.findViewById(R.id.register_note_submit_1).performClick();
        Intent intent = next(note, LoginActivity.class);
        // The activity is recreated before submitting, so the result code must survive the
        // recreate.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().recreate().get();
        submitLogin(login, PHONE, PASSWORD);
        await(login::isFinishing);
        assertEquals(1002, shadowOf(login).getResultCode());
    }

    @Test
    public void refusesAWrongPasswordAndEmptyFields() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Submit stays disabled with both fields empty and with only the user name filled in.
        assertFalse(login.findViewById(R.id.submit).isEnabled());
        type(login, R.id.user_name, PHONE);
        assertFalse(login.findViewById(R.id.submit).isEnabled());

        submitLogin(login, PHONE, "000000");
        // The server's error text is shown, and the screen stays open without logging in.
        await("用户名或密码错误");
        assertFalse(AppContext.isLoggedIn);
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsSentByTheServer() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.user_password_find).performClick();
        // An empty phone and then a short number are each refused before anything is sent.
        await(login.getString(R.string.tip_empty_phone));
        type(login, R.id.user_name, "1380013");
        login.findViewById(R.id.user_password_find).performClick();
        await(login.getString(R.string.valid_phone));

        type(login, R.id.user_name, "13900139000");
        login.findViewById(R.id.user_password_find).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The reset runs only after the confirm dialog's positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(login.getString(R.string.user_chane_pass_success));

        String sms = server.data("user").getJSONObject("sms").getString("13900139000");
        // The new password is the last six characters of the SMS text the server stored for that
        // phone.
        login("13900139000", sms.substring(sms.length() - 6));
        assertTrue(AppContext.isLoggedIn);
    }
}
