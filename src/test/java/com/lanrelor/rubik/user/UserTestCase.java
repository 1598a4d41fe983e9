/*
 * Base for the user-screen tests. Before each test it clears the login state in AppContext, the
 * recorded toasts and the saved login values in AppConfig. login() goes through LoginActivity and
 * returns only once AppContext reports a login.
 */
package com.lanrelor.rubik.user;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import test.AppTestCase;

import static test.Screens.type;

/** Every test starts logged out; login() logs in through the app's login screen. */
public abstract class UserTestCase extends AppTestCase {

    /**
     * Credentials of an account the ApiServer accepts, used by the tests that need an existing
     * user.
     */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";

    @Before
    public void loggedOut() {
        AppContext.isLoggedIn = false;
        AppContext.session = null;
        AppContext.user = null;
        // Toasts are cleared so that await(String) can't match one left over from an earlier test.
        ShadowToast.reset();
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        // Clearing these saved values keeps one test's stored login details from reaching the
        // next.
        for (String key : new String[]{"user_name", "re_pass", "auto_login", "pass_word"}) {
            config.putValue(key, null);
        }
    }

    /** Types the name and password into the login screen and presses submit. */
    protected static LoginActivity submitLogin(LoginActivity login, String name, String password) {
        type(login, R.id.user_name, name);
        type(login, R.id.user_pass, password);
        login.findViewById(R.id.submit).performClick();
        return login;
    }

    protected static void login(String name, String password) throws Exception {
        submitLogin(start(LoginActivity.class), name, password);
        // Waits on the flag rather than on a toast, so refused credentials make it fail with
        // "timed out".
        await(() -> AppContext.isLoggedIn);
    }
}
