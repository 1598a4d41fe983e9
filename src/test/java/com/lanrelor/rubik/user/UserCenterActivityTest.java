/*
 * Walks the user center logged out and then logged in. Logged out, it shows the login area, hides
 * the logout button, and its change-password entry opens LoginActivity. Logged in, it shows the
 * account name and opens booking history, profile editing and, when its static flag is on, card
 * management. Pressing submit then logs out, sets auto_login to "0" and finishes the screen.
 */
package com.lanrelor.rubik.user;

import android.view.View;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.UserRegisterHistoryActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static test.Screens.next;
import static test.Screens.text;

public class UserCenterActivityTest extends UserTestCase {

    @Test
    public void showsTheLoginStateAndLogsOut() throws Exception {
        UserCenterActivity center = start(UserCenterActivity.class);
        assertEquals(View.VISIBLE, center.findViewById(R.id.user_center_login).getVisibility());
        assertTrue(center.findViewById(R.id.submit).getVisibility() != View.VISIBLE);
        // While logged out, the change-password entry leads to LoginActivity rather than the
        // password screen.
        center.findViewById(R.id.user_change_pass).performClick();
        next(center, LoginActivity.class);

        login(PHONE, PASSWORD);
        center = start(UserCenterActivity.class);
        assertTrue(center.findViewById(R.id.user_center_login).getVisibility() != View.VISIBLE);
        assertEquals("张三", text(center, R.id.user_center_name));
        center.findViewById(R.id.user_book_history).performClick();
        next(center, UserRegisterHistoryActivity.class);
        center.findViewById(R.id.user_change_user_info).performClick();
        next(center, UpdateUserInfoActivity.class);

        // A new center is started after setting the static flag so the card manager entry shows;
        // the flag is cleared in finally so other tests keep it off.
        UserCenterActivity.treateCardManagerEnabled = true;
        try {
            center = start(UserCenterActivity.class);
            assertEquals(View.VISIBLE, center.findViewById(R.id.treate_card_manager).getVisibility());
            center.findViewById(R.id.treate_card_manager).performClick();
            next(center, TreateCardManagerActivity.class);
        } finally {
            UserCenterActivity.treateCardManagerEnabled = false;
        }

        // center here is the one started with the flag on, and its submit is the logout button.
        center.findViewById(R.id.submit).performClick();
        assertFalse(AppContext.isLoggedIn);
        assertEquals("0", AppConfig.getValue("auto_login"));
        assertTrue(center.isFinishing());
    }
}
