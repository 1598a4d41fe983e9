/*
 * Covers the treatment-card screens of a logged-in user: picking a card for a caller, looking a
 * card up by name and number, binding it by a matching phone or by an ID card, unbinding by long
 * press, and the limit of four cards. After each change the server's bound_cards data, read
 * through bound, is checked, so the tests see what the server stored as well as what the list
 * shows. manager waits until the card list has an adapter or the no-card tip is shown, whichever
 * the answer leads to.
 */
package com.lanrelor.rubik.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import zj.health.patient.model.TreateCardModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.next;
import static test.Screens.type;

public class TreateCardManagerActivityTest extends UserTestCase {

    private static JSONArray bound(String phone) throws Exception {
        // getJSONArray returns the stored array itself, so a put on it changes what the next
        // request returns.
        return server.data("user").getJSONObject("bound_cards").getJSONArray(phone);
    }

    private static TreateCardManagerActivity manager(Intent intent) throws Exception {
        TreateCardManagerActivity manager = start(TreateCardManagerActivity.class, intent);
        // Either condition ends the wait, since a user with no cards gets the tip instead of an
        // adapter.
        await(() -> manager.cardAdapter != null || manager.findViewById(R.id.treate_tip).isShown());
        return manager;
    }

    @Test
    public void selectsACardForTheCaller() throws Exception {
        login(PHONE, PASSWORD);
        // With the select_treate_card action, a click on a card returns it as data with RESULT_OK.
        TreateCardManagerActivity manager = manager(new Intent().setAction("select_treate_card"));
        ListView list = (ListView) manager.findViewById(R.id.treat_card_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        TreateCardModel card = shadowOf(manager).getResultIntent().getParcelableExtra("data");
        assertEquals("100001", card.treateCard);
    }

    @Test
    public void addsACardAfterLookingItUpAndUnbindsIt() throws Exception {
        login("13900139000", "654321");
        TreateCardManagerActivity manager = manager(new Intent());
        // This user has no bound cards, so the tip is shown.
        assertEquals(android.view.View.VISIBLE, manager.findViewById(R.id.treate_tip).getVisibility());
        manager.findViewById(R.id.add_btn).performClick();
        Intent intent = next(manager, TreateCardCheckActivity.class);

        TreateCardCheckActivity check = start(TreateCardCheckActivity.class, intent);
        check.findViewById(R.id.submit).performClick();
        // Submitting with empty fields shows a message and sends nothing.
        await(check.getString(R.string.treate_card_check_empty));
        type(check, R.id.name, "李娟");
        type(check, R.id.treate_card, "300001");
        check.findViewById(R.id.submit).performClick();
        ListView found = (ListView) check.findViewById(R.id.treat_card_list);
        await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        TextView phone = (TextView) found.getAdapter().getView(0, null, found).findViewById(R.id.phone);
        // The phone is shown masked, keeping the first three and the last four digits.
        assertEquals("139****9000", phone.getText().toString());

        found.performItemClick(null, 0, 0);
        // Item 1 of the dialog picks binding by phone, which starts a screen for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent bindIntent = shadowOf(check).getNextStartedActivityForResult().intent;
        assertEquals(TreateCardBindWithPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        TreateCardBindWithPhoneActivity bind = start(TreateCardBindWithPhoneActivity.class, bindIntent);
        type(bind, R.id.phone, "13800138000");
        bind.findViewById(R.id.submit).performClick();
        // A phone that differs from the card's record is refused with the server's message.
        await("手机号码与就诊卡登记信息不符");
        type(bind, R.id.phone, "13900139000");
        bind.findViewById(R.id.submit).performClick();
        await(() -> bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The bound card's id, 5, is now stored for this phone.
        assertEquals(5, bound("13900139000").getInt(0));

        manager = manager(new Intent());
        ListView list = (ListView) manager.findViewById(R.id.treat_card_list);
        assertEquals(1, list.getAdapter().getCount());
        // The long-click listener is called directly; confirming the dialog unbinds, which empties
        // both the server list and the adapter.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(manager.getString(R.string.tip_unbind_success));
        assertEquals(0, bound("13900139000").length());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void bindsWithTheIdCardAndKeepsAtMostFourCards() throws Exception {
        login(PHONE, PASSWORD);
        Intent intent = new Intent().putExtra("data", new TreateCardModel(new org.json.JSONObject()
                .put("id", 2).put("name", "张三").put("treate_card", "100002")));
        TreateCardBindActivity bind = start(TreateCardBindActivity.class, intent);
        type(bind, R.id.id_card, "4101");
        // A four-digit ID number is refused before sending; the full eighteen-digit one binds and
        // closes the screen.
        bind.findViewById(R.id.submit).performClick();
        await(bind.getString(R.string.valid_idcard));
        type(bind, R.id.id_card, "410105198001011239");
        bind.findViewById(R.id.submit).performClick();
        await(() -> bind.isFinishing());
        assertEquals(2, bound(PHONE).length());

        // Adding ids 3 and 4 on the server brings this user to four cards.
        bound(PHONE).put(3).put(4);
        TreateCardManagerActivity manager = manager(new Intent());
        assertEquals(4, ((ListView) manager.findViewById(R.id.treat_card_list)).getChildCount());
        manager.findViewById(R.id.add_btn).performClick();
        await(manager.getString(R.string.tip_max_4_cards));
        // At four cards the add button shows the tip and starts no screen.
        assertFalse(shadowOf(manager).getNextStartedActivity() != null);
    }
}
