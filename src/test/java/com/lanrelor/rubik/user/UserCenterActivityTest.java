package com.lanrelor.rubik.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.UserRegisterHistoryActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserCenterActivityTest extends UserTestCase {

    @Test
    public void showsTheLoginStateAndLogsOut() throws Exception {
        UserCenterActivity center = start(UserCenterActivity.class);
        assertEquals(View.VISIBLE, center.findViewById(R.id.user_center_login).getVisibility());
        assertTrue(center.findViewById(R.id.submit).getVisibility() != View.VISIBLE);
        center.findViewById(R.id.user_change_pass).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());

        login(PHONE, PASSWORD);
        center = start(UserCenterActivity.class);
        assertTrue(center.findViewById(R.id.user_center_login).getVisibility() != View.VISIBLE);
        assertEquals("张三", ((TextView) center.findViewById(R.id.user_center_name)).getText().toString());
        center.findViewById(R.id.user_book_history).performClick();
        Intent history = shadowOf(center).getNextStartedActivity();
        assertEquals(UserRegisterHistoryActivity.class.getName(), history.getComponent().getClassName());
        center.findViewById(R.id.user_change_user_info).performClick();
        assertEquals(UpdateUserInfoActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());

        UserCenterActivity.treateCardManagerEnabled = true;
        try {
            center = start(UserCenterActivity.class);
            assertEquals(View.VISIBLE, center.findViewById(R.id.treate_card_manager).getVisibility());
            center.findViewById(R.id.treate_card_manager).performClick();
            assertEquals(TreateCardManagerActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        } finally {
            UserCenterActivity.treateCardManagerEnabled = false;
        }

        center.findViewById(R.id.submit).performClick();
        assertFalse(AppContext.isLoggedIn);
        assertEquals("0", AppConfig.getValue("auto_login"));
        assertTrue(center.isFinishing());
    }
}
