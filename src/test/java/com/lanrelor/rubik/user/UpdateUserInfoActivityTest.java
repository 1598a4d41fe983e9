/*
 * Tests the profile screen: loading the account from the ApiServer into its fields, and saving
 * edits to name, address and sex to both the server's user data and AppConfig. It checks that a
 * bad id card or a blank address is refused, and that a caller passing "from" still gets result
 * code 1003 after the activity is recreated. The last test opens the card sample screen when its
 * UserCenterActivity flag is on.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.widget.CheckBox;

import com.lanrelor.resource.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zj.health.patient.activitys.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.next;
import static test.Screens.title;
import static test.Screens.type;

public class UpdateUserInfoActivityTest extends UserTestCase {

    @Test
    public void loadsEditsAndSavesTheProfile() throws Exception {
        login(PHONE, PASSWORD);
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.tv_user_info).performClick();
        Intent intent = next(home, UpdateUserInfoActivity.class);
        AppConfig.getInstance(home).putSecureValue("addresss", ""); // so only the server's answer fills it
        UpdateUserInfoActivity activity = start(UpdateUserInfoActivity.class, intent);
        // The address arrives asynchronously, so the test waits for it before reading the other
        // fields, which the same answer fills.
        await(() -> "郑州市金水区纬五路7号".equals(activity.addressEdit.getText().toString()));
        assertEquals("张三", activity.nameEdit.getText().toString());
        assertEquals("410105198001011239", activity.idCardEdit.getText().toString());
        assertTrue(activity.maleCheck.isChecked());
        activity.findViewById(R.id.user_update_sex).performClick(); // tapped again, it stays checked
        assertTrue(activity.maleCheck.isChecked());

        activity.nameEdit.setText("张三丰");
        activity.addressEdit.setText("郑州市中原区建设路1号");
        ((CheckBox) activity.findViewById(R.id.user_update_sex_1)).performClick();
        assertFalse(activity.maleCheck.isChecked());
        activity.findViewById(R.id.submit).performClick();
        await(() -> activity.isFinishing());

        // The first account in the server's "user" data is the one PHONE logged in as, so after
        // submit it must hold the edited values.
        JSONObject account = server.data("user").getJSONArray("accounts").getJSONObject(0);
        assertEquals("张三丰", account.getString("name"));
        assertEquals("2", account.getString("sex"));
        assertEquals("郑州市中原区建设路1号", account.getString("address"));
        AppConfig config = AppConfig.getInstance(activity);
        assertEquals("张三丰", config.getSecureValue("real_name"));
        assertEquals("2", AppConfig.getValue("user_sex"));
    }

    @Test
    public void refusesAWrongIdCardAndEmptyFields() throws Exception {
        login("13900139000", "654321");
        UpdateUserInfoActivity activity = start(UpdateUserInfoActivity.class);
        await(() -> "李娟".equals(activity.nameEdit.getText().toString()));
        // An address of only a space keeps submit disabled, so whitespace counts as empty.
        activity.addressEdit.setText(" ");
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
        activity.addressEdit.setText("郑州市");
        // "4101" is too short to be an id card, so submit shows the valid_idcard toast and the
        // screen stays open.
        type(activity, R.id.user_update_idcard, "4101");
        activity.findViewById(R.id.submit).performClick();
        await(activity.getString(R.string.valid_idcard));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tellsTheCallerAfterARotation() throws Exception {
        login("13900139000", "654321");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateUserInfoActivity.class).putExtra("from", 1);
        // recreate() rebuilds the activity as a rotation would; the "from" extra must survive it
        // so that submit still ends with result code 1003.
        UpdateUserInfoActivity activity = Robolectric.buildActivity(UpdateUserInfoActivity.class, intent).setup().recreate().get();
        await(() -> "李娟".equals(activity.nameEdit.getText().toString()));
        activity.findViewById(R.id.submit).performClick();
        await(activity::isFinishing);
        assertEquals(1003, shadowOf(activity).getResultCode());
    }

    @Test
    public void showsTheCardSampleWhenEnabled() throws Exception {
        // treateCardCaseEnabled is a static flag seen by every test, so it is set back to false in
        // finally so later tests don't run with it on.
        UserCenterActivity.treateCardCaseEnabled = true;
        try {
            login("13900139000", "654321");
            UpdateUserInfoActivity activity = start(UpdateUserInfoActivity.class);
            activity.findViewById(R.id.trcard_case).performClick();
            Intent intent = next(activity, TreateCardCaseActivity.class);
            TreateCardCaseActivity sample = start(TreateCardCaseActivity.class, intent);
            assertEquals(sample.getString(R.string.treate_card_case_title),
                    title(sample));
        } finally {
            UserCenterActivity.treateCardCaseEnabled = false;
        }
    }
}
