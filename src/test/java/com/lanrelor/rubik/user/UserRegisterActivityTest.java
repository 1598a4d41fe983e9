/*
 * Tests the register and forgot-password modes of UserRegisterActivity against the ApiServer. It
 * requests an SMS code, reads its value back from the server's "user" data, and checks the
 * countdown that blocks the code button. It also covers the local checks on phone and password,
 * the server's refusal of a wrong code or an already registered phone, and that the new or reset
 * password then logs in.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.widget.Button;

import com.lanrelor.resource.AppContext;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.next;
import static test.Screens.type;

public class UserRegisterActivityTest extends UserTestCase {

    /**
     * Used as a phone with no account yet, so registering it succeeds.
     */
    private static final String NEW_PHONE = "13600136000";

    @Test
    public void registersWithAnSmsCodeAndTheNewAccountLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.user_register).performClick();
        Intent intent = next(login, UserRegisterActivity.class);
        UserRegisterActivity register = start(UserRegisterActivity.class, intent);

        type(register, R.id.user_phone, NEW_PHONE);
        register.findViewById(R.id.user_config_num).performClick();
        await(register.getString(R.string.user_sms_msg));
        // The server keeps the code sent to each phone under sms_codes, which is how the test
        // learns the code a user would get by SMS.
        String code = server.data("user").getJSONObject("sms_codes").getString(NEW_PHONE);

        // the code button waits 60 s before it can be pressed again
        Button getCode = (Button) register.findViewById(R.id.user_config_num);
        assertTrue(shadowOf(register.timeCount).hasStarted());
        // invokeTick(59000) reports 59000 ms left, which the button shows as "59" through
        // user_next_times while it stays disabled; invokeFinish re-enables it.
        shadowOf(register.timeCount).invokeTick(59000);
        assertFalse(getCode.isEnabled());
        assertEquals(String.format(register.getString(R.string.user_next_times), "59"), getCode.getText().toString());
        shadowOf(register.timeCount).invokeFinish();
        assertTrue(getCode.isEnabled());

        type(register, R.id.user_ver, code);
        type(register, R.id.user_pass, "abc123");
        type(register, R.id.user_config_pass, "abc123");
        register.findViewById(R.id.submit).performClick();
        await(register.getString(R.string.user_sign_success));
        assertTrue(register.isFinishing());
        // On success the screen finishes and opens LoginActivity with the new phone in the "phone"
        // extra.
        Intent next = next(register, LoginActivity.class);
        assertEquals(NEW_PHONE, next.getStringExtra("phone"));

        login(NEW_PHONE, "abc123");
        // The server maps each session to its phone, so this checks that the app's session belongs
        // to the new account.
        assertEquals(NEW_PHONE, server.sessions.get(AppContext.session));
    }

    @Test
    public void checksPhonePasswordAndCode() throws Exception {
        // The "register" action selects registration; the last test passes "forget_pswd" for a
        // reset instead.
        Intent intent = new Intent().setAction("register");
        UserRegisterActivity register = start(UserRegisterActivity.class, intent);
        Button submit = (Button) register.findViewById(R.id.submit);

        // Five digits fail the phone check before any code is requested, and submit stays disabled
        // while the other fields are empty.
        type(register, R.id.user_phone, "12345");
        register.findViewById(R.id.user_config_num).performClick();
        await(register.getString(R.string.valid_phone));
        assertFalse(submit.isEnabled());

        // replace changes both "136" runs, giving 13500135000, a phone different from NEW_PHONE.
        type(register, R.id.user_phone, NEW_PHONE.replace("136", "135"));
        type(register, R.id.user_ver, "000000");
        // A two-character password enables submit but fails valid_pass; then mismatched passwords
        // fail valid_pass_same, and only once both checks pass does the server refuse the code
        // "000000".
        type(register, R.id.user_pass, "12");
        type(register, R.id.user_config_pass, "12");
        assertTrue(submit.isEnabled());
        submit.performClick();
        await(register.getString(R.string.valid_pass));

        type(register, R.id.user_pass, "abc123");
        submit.performClick();
        await(register.getString(R.string.valid_pass_same));

        type(register, R.id.user_config_pass, "abc123");
        submit.performClick();
        await("验证码错误");
        assertFalse(register.isFinishing());

        // PHONE already has an account, so the server refuses to send it a code.
        type(register, R.id.user_phone, PHONE);
        register.findViewById(R.id.user_config_num).performClick();
        await("该手机号码已注册");
    }

    @Test
    public void resetsAForgottenPasswordWithAnSmsCode() throws Exception {
        // With forget_pswd, success shows user_chane_pass_success1 and finishes the screen, and
        // the reset password then logs in.
        UserRegisterActivity reset = start(UserRegisterActivity.class, new Intent().setAction("forget_pswd"));
        type(reset, R.id.user_phone, "13900139000");
        reset.findViewById(R.id.user_config_num).performClick();
        await(reset.getString(R.string.user_sms_msg));
        type(reset, R.id.user_ver, server.data("user").getJSONObject("sms_codes").getString("13900139000"));
        type(reset, R.id.user_pass, "newpass1");
        type(reset, R.id.user_config_pass, "newpass1");
        reset.findViewById(R.id.submit).performClick();
        await(reset.getString(R.string.user_chane_pass_success1));
        assertTrue(reset.isFinishing());
        login("13900139000", "newpass1");
    }
}
