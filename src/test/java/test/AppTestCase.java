/*
 * Base class for the Robolectric tests: one ApiServer per test class, started before its tests and
 * stopped after them. Its helpers build activities through their full setup and poll a condition
 * while draining the main looper. Work posted to the main looper only runs when await idles it, so
 * tests call await after any action whose effect arrives later.
 */
package test;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.api.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the API stand-in before the app is created; runs the main looper while the app waits for it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Static, so it is shared by every test in the class, and subclasses read its recorded
     * requests and data.
     */
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each round idles the main looper, checks the condition, then sleeps 20 ms; the condition is
     * checked at least once, and the test fails with "timed out" once 10 s pass without it
     * holding.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits until the latest toast shows the text given. */
    protected static void await(String toast) throws Exception {
        // Only the latest toast counts, and one left over with the same text would satisfy it at
        // once, which is why UserTestCase resets toasts.
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * setup() runs the activity through create, start and resume, so the returned activity has its
     * views ready.
     */
    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
