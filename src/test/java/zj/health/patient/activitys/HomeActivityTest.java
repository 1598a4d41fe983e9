/*
 * Robolectric tests of the home screen that start HomeActivity through the AppTestCase helpers and
 * check what it shows and where its clicks lead. The @Before method resets the shared static login
 * state (the AppContext flag and user, and the persisted auto_login value), so one test's login
 * does not carry into the next. Banner titles, login replies and session records come from the
 * test server held by the base class. Tests that remove a server API or store a real name put it
 * back when they finish.
 */
package zj.health.patient.activitys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.rubik.doctor.DepartmentListActivity;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.henanrmyy.R;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.registration.RegisterNoteActivity;
import com.lanrelor.rubik.registration.UserRegisterHistoryActivity;
import com.lanrelor.rubik.report.ReportSearchActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.LoginActivity;
import com.pelvofen.utils.AesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.api.ApiServer;
import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.next;
import static test.Screens.text;
import static test.Screens.toast;

public class HomeActivityTest extends AppTestCase {

    /**
     * Used as the stored user name, as the first argument to AesUtils.encrypt for the stored
     * password, and as the user the server must record for the new session.
     */
    private static final String PHONE = "13800138000";

    /**
     * Resets statics shared by all tests, so HomeActivity starts logged out and tries no start-up
     * login unless a test turns auto_login back on.
     */
    @Before
    public void loggedOut() {
        AppContext.isLoggedIn = false;
        AppContext.user = null;
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).putValue("auto_login", "0");
    }

    @Test
    public void bannerShowsServedTitlesAndDotsFollowThePage() throws Exception {
        final HomeActivity home = start(HomeActivity.class);
        // The banner fills from the server asynchronously, so the test waits until the adapter
        // holds all three served slides before reading their titles.
        await(() -> home.bannerPager.getAdapter() != null && home.bannerPager.getAdapter().getCount() == 3);

        assertEquals("河南省人民医院手机客户端正式上线", home.bannerPager.getAdapter().getPageTitle(0));
        assertEquals("冬季流感高发，请注意预防", home.bannerPager.getAdapter().getPageTitle(2));
        // The header text follows the pager's current page: page 0 at start, then page 1 after
        // setCurrentItem(1).
        assertEquals("河南省人民医院手机客户端正式上线", text(home, R.id.home_header_text));
        // One dot per slide, so three slides give three dots.
        assertEquals(3, home.dotRow.getChildCount());
        home.bannerPager.setCurrentItem(1);
        assertEquals("预约挂号：可提前七天在手机上预约", text(home, R.id.home_header_text));
    }

    @Test
    public void withoutNetworkTheLocalSlidesShow() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the network as down so the screen falls back to its local slides.
        shadowOf(cm).setDefaultNetworkActive(false);
        // Also takes the banner API off the test server, so the slides cannot come from it; the
        // finally block puts it back for later tests.
        ApiServer.Api banners = server.apis.remove("LB001");
        try {
            HomeActivity home = start(HomeActivity.class);
            String local = home.getString(R.string.head_text);
            // The local fallback has three slides that all carry the head_text string, checked
            // here on page 1.
            assertEquals(3, home.bannerPager.getAdapter().getCount());
            assertEquals(local, home.bannerPager.getAdapter().getPageTitle(1));
            assertEquals(local, text(home, R.id.home_header_text));
        } finally {
            server.apis.put("LB001", banners);
        }
    }

    @Test
    public void menuButtonAsksForLoginWhenLoggedOut() {
        HomeActivity home = start(HomeActivity.class);
        // When logged out there is no user name and the item offers login; the leading spaces are
        // part of the expected label.
        assertEquals("", text(home, R.id.tv_user_name));
        assertEquals("    登录", text(home, R.id.tv_logout));

        // For a logged-out user the menu button opens LoginActivity instead of the menu, so the
        // user name stays hidden.
        home.findViewById(R.id.login_btn).performClick();
        next(home, LoginActivity.class);
        assertFalse(home.findViewById(R.id.tv_user_name).isShown());
    }

    @Test
    public void menuShowsTheUserAndLogoutClearsTheLogin() {
        // Builds a logged-in state by hand: stored user name, secure real name, auto_login on and
        // the AppContext flag.
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        config.setUserName(PHONE);
        config.putSecureValue("real_name", "张三");
        config.putValue("auto_login", "1");
        AppContext.isLoggedIn = true;
        HomeActivity home = start(HomeActivity.class);
        // The menu shows the stored real name, not the user name.
        assertEquals("张三", text(home, R.id.tv_user_name));
        assertEquals("    退出登录", text(home, R.id.tv_logout));

        home.findViewById(R.id.login_btn).performClick();
        assertTrue(home.findViewById(R.id.tv_user_name).isShown());

        // Logout clears the flag, turns auto_login off and puts the login label back.
        home.findViewById(R.id.tv_logout).performClick();
        assertFalse(AppContext.isLoggedIn);
        assertEquals("0", AppConfig.getValue("auto_login"));
        assertEquals("    登录", text(home, R.id.tv_logout));
        assertFalse(home.findViewById(R.id.tv_user_name).isShown());
        // Removes the stored real name so later tests start without it.
        config.putSecureValue("real_name", null);
    }

    @Test
    public void storedCredentialsLogInOnStartAWrongPasswordDoesNot() throws Exception {
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        config.setUserName(PHONE);
        config.putValue("auto_login", "1");
        // With a password the server rejects, the start-up login shows the server's error toast
        // and leaves the user logged out.
        config.putValue("pass_word", AesUtils.encrypt(PHONE, "654321"));
        HomeActivity refused = start(HomeActivity.class);
        await("用户名或密码错误");
        assertFalse(AppContext.isLoggedIn);
        assertEquals("    登录", text(refused, R.id.tv_logout));

        // With the right password the same start-up path logs in, the server maps the new session
        // to the phone number, and the menu shows that number as the name.
        config.putValue("pass_word", AesUtils.encrypt(PHONE, "123456"));
        final HomeActivity home = start(HomeActivity.class);
        await(() -> "    退出登录".equals(text(home, R.id.tv_logout)));
        assertTrue(AppContext.isLoggedIn);
        assertEquals(PHONE, server.sessions.get(AppContext.session));
        assertEquals(PHONE, text(home, R.id.tv_user_name));
    }

    @Test
    public void backOnceShowsTheTipTwiceCloses() {
        HomeActivity home = start(HomeActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the exit tip; the next press finishes
        // the activity.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(home.getString(R.string.exit_tip), toast());
        assertFalse(home.isFinishing());

        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachHomeItemOpensItsScreen() {
        HomeActivity home = start(HomeActivity.class);
        // Pairs each clickable id with the screen it must start. Because no one is logged in, the
        // user info, password and logout items all lead to LoginActivity.
        Object[][] items = {
                {R.id.menu_item1, SymptomCheckActivity.class},
                {R.id.menu_item2, RegisterNoteActivity.class},
                {R.id.menu_item3, ArticleTabCategroryActivity.class},
                {R.id.menu_item4, ReportSearchActivity.class},
                {R.id.menu_item6, HealthCategoryActivity.class},
                {R.id.menu_item7, HospitalWebDetailActivity.class},
                {R.id.menu_item8, DepartmentListActivity.class},
                {R.id.menu_item9, MoreMainActivity.class},
                {R.id.tv_user_register, UserRegisterHistoryActivity.class},
                {R.id.tv_user_info, LoginActivity.class},
                {R.id.tv_user_update_password, LoginActivity.class},
                {R.id.tv_logout, LoginActivity.class},
        };
        // Clicks the items in order, and each click must start its paired screen.
        for (Object[] item : items) {
            home.findViewById((Integer) item[0]).performClick();
            next(home, (Class<?>) item[1]);
        }
        // These items are not available: each must show the function tip and start no screen.
        for (int id : new int[] {R.id.menu_item5, R.id.menu_item12, R.id.menu_item_online}) {
            // Clears the toast record so each item's toast is checked on its own.
            ShadowToast.reset();
            home.findViewById(id).performClick();
            assertEquals(home.getString(R.string.function_tip), toast());
            assertEquals(null, shadowOf(home).getNextStartedActivity());
        }
    }
}
