/*
 * Drives the more-menu screens under Robolectric against the shared test server: the menu rows and
 * the web or disclaimer pages they open, the update check dialog, and the feedback form's
 * validation and submission. The feedback helper starts a fresh form and types both fields, so
 * each feedback test begins from a known state. The static offline flag is set only inside try and
 * reset in finally, because it is shared by every later test in the same process.
 */
package com.lanrelor.rubik.more;

import android.content.Intent;
import android.view.View;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.henanrmyy.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import test.AppTestCase;
import zj.health.patient.activitys.WebClientActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static test.Screens.next;
import static test.Screens.text;
import static test.Screens.texts;
import static test.Screens.title;
import static test.Screens.toast;
import static test.Screens.type;

/** More (opened by the home screen's more item, see HomeActivityTest): version, disclaimer, update, feedback (Z011001), web pages. */
public class MoreTest extends AppTestCase {

    /**
     * Starts the feedback screen and types the content and then the contact, returning the screen
     * so a test can check whether submit is enabled or press it.
     */
    private static FeedBackActivity feedback(String content, String contact) {
        FeedBackActivity activity = start(FeedBackActivity.class);
        type(activity, R.id.feedback_content, content);
        type(activity, R.id.feedback_userinfo, contact);
        return activity;
    }

    @Test
    public void theMenuShowsTheVersionAndOpensItsPages() {
        MoreMainActivity more = start(MoreMainActivity.class);
        assertEquals("更多", title(more));
        assertEquals("当前版本：1.0", text(more.findViewById(R.id.more_version_name)));

        more.findViewById(R.id.more_service_role).performClick();
        // In normal mode the service-role row opens the web client with no extras at all, so
        // getExtras() is null rather than an empty bundle.
        assertEquals(null, next(more, WebClientActivity.class).getExtras());
        // With offline mode on, the same row opens the local disclaimer screen instead; the
        // finally block keeps a failing assertion from leaking offline mode into later tests.
        AppConfig.offlineMode = true;
        try {
            more.findViewById(R.id.more_service_role).performClick();
            // next() yields the intent the menu started, which is then used to actually start the
            // disclaimer so its title and text can be read.
            MoreDisclaimerActivity disclaimer = start(MoreDisclaimerActivity.class, next(more, MoreDisclaimerActivity.class));
            assertEquals(more.getString(R.string.more_s), title(disclaimer));
            assertTrue(texts(disclaimer.getWindow().getDecorView()).contains(more.getString(R.string.more_disclaimer)));
        } finally {
            AppConfig.offlineMode = false;
        }

        more.findViewById(R.id.more_commont).performClick();
        Intent complaints = next(more, WebClientActivity.class);
        assertEquals(1, complaints.getIntExtra("type", 0));
        assertEquals("投诉咨询", complaints.getStringExtra("name"));
        assertEquals("http://public.clinic.example/zly/tszx.aspx", complaints.getStringExtra("url"));

        more.findViewById(R.id.btn_weixin).performClick();
        // This row starts an external view intent rather than an app screen, so the raw next
        // started activity is read and only its action and host are checked.
        Intent weixin = org.robolectric.Shadows.shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, weixin.getAction());
        assertEquals("mp.weixin.qq.com", weixin.getData().getHost());
    }

    @Test
    public void checkForUpdateShowsTheNewVersion() throws Exception {
        MoreMainActivity more = start(MoreMainActivity.class);
        more.findViewById(R.id.more_update).performClick();
        // The update check answers asynchronously, so the test polls until a dialog exists and is
        // showing before reading its message.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog update = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("1. 新增来院导航\n2. 修复已知问题", update.getMessage().toString());
    }

    @Test
    public void feedbackNeedsBothFieldsAndIsStoredByTheServer() throws Exception {
        FeedBackActivity activity = feedback("", "");
        View submit = activity.findViewById(R.id.feedback_submit);
        // Submit stays disabled until both fields hold text: empty, then content only, then both.
        assertFalse(submit.isEnabled());
        type(activity, R.id.feedback_content, "挂号页面字太小");
        assertFalse(submit.isEnabled());
        type(activity, R.id.feedback_userinfo, "patient@example.com");
        assertTrue(submit.isEnabled());
        submit.performClick();

        // The array is taken before waiting and read after the screen finishes, so the newest
        // feedback is its last element.
        final JSONArray stored = server.data("more").getJSONArray("feedbacks");
        await(activity::isFinishing);
        JSONObject feedback = stored.getJSONObject(stored.length() - 1);
        // The stored content is the typed text plus a suffix naming the app and its version, so
        // the screen appends that before sending.
        assertEquals("挂号页面字太小\n（来自河南省人民医院 1.0）", feedback.getString("content"));
        assertEquals("patient@example.com", feedback.getString("contact_way"));
    }

    @Test
    public void aContactThatIsNeitherPhoneNorEmailIsRefused() {
        // Counting server requests before and after shows that a rejected contact never reaches
        // the server.
        int before = server.received.length();
        FeedBackActivity activity = feedback("挂号页面字太小", "12345");
        activity.findViewById(R.id.feedback_submit).performClick();
        // A five-digit contact is neither a phone number nor an email, so the form refuses it with
        // a toast and stays open.
        assertEquals("请输入正确的手机号码或邮箱", toast());
        assertFalse(activity.isFinishing());
        assertEquals(before, server.received.length());
    }
}
