/*
 * Drives the password-change screen from the home screen against the ApiServer. It checks that a
 * wrong old password is refused with a toast, that a correct change finishes the screen and logs
 * the user out, and that only the new password then logs in. A second test checks that mismatched
 * new and confirm fields stop the change.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;

import com.lanrelor.resource.AppContext;

import org.junit.Test;

import zj.health.patient.activitys.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.next;
import static test.Screens.type;

public class UpdatePassActivityTest extends UserTestCase {

    @Test
    public void changesThePasswordOnTheServer() throws Exception {
        login(PHONE, PASSWORD);
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.tv_user_update_password).performClick();
        Intent intent = next(home, UpdatePassActivity.class);
        UpdatePassActivity activity = start(UpdatePassActivity.class, intent);

        fill(activity, "999999", "abcdef", "abcdef");
        // The first fill uses an old password that doesn't match PASSWORD, so the screen must stay
        // open and only the server's error toast appears.
        await("原密码错误");

        fill(activity, PASSWORD, "abcdef", "abcdef");
        // After a successful change the screen finishes with result code 1002 and the app is
        // logged out, so the old password is then refused and the new one must log in.
        await(() -> activity.isFinishing());
        assertEquals(1002, shadowOf(activity).getResultCode());
        assertFalse(AppContext.isLoggedIn);

        submitLogin(start(LoginActivity.class), PHONE, PASSWORD);
        await("用户名或密码错误");
        login(PHONE, "abcdef");
    }

    @Test
    public void newAndConfirmMustBeTheSame() throws Exception {
        login("13900139000", "654321");
        UpdatePassActivity activity = start(UpdatePassActivity.class);
        // Submit starts disabled while the fields are empty.
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
        fill(activity, "654321", "abcdef", "abcdeg");
        await(activity.getString(R.string.user_pass_not_same));
        assertFalse(activity.isFinishing());
    }

    /**
     * Types the three fields in order and presses submit without waiting, so callers must await
     * the toast or the finish themselves.
     */
    private static void fill(UpdatePassActivity activity, String old, String password, String confirm) {
        type(activity, R.id.user_old_pass, old);
        type(activity, R.id.user_new_pass, password);
        type(activity, R.id.user_config_pass, confirm);
        activity.findViewById(R.id.submit).performClick();
    }
}
