/*
 * Runs the app's launcher activity under Robolectric with the ApiServer up, and prints the texts
 * and banner titles the home screen shows. main runs the single test through JUnit and exits with
 * 0 or 1. launch finds the launcher activity through the package manager, builds it, and waits
 * until the server has received a request and a pager has pages. It then walks the view tree with
 * print; pageCount and print both recurse through ViewGroups.
 */
package launcher;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import test.AppTestCase;

/**
 * The start command: hosts the app in Robolectric with the API stand-in running, launches what the manifest
 * names as launcher through the real application class, and prints what the home screen shows.
 */
public class AppLauncher extends AppTestCase {

    public static void main(String[] args) {
        // Running through JUnitCore applies the inherited runner, so the Robolectric environment
        // and the @BeforeClass server start happen just as in the tests.
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only when launch passed, so a calling script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent comes from the manifest's launcher entry, so the activity class is
        // looked up by name instead of being fixed in code.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        final android.app.Activity home = Robolectric.buildActivity(type.asSubclass(android.app.Activity.class), intent).setup().get();
        System.out.println("== " + RuntimeEnvironment.getApplication().getClass().getName() + " started " + type.getName());
        // The first wait ensures the app has called the server; the second ensures a pager has
        // been filled, otherwise print would list no banners.
        await(() -> server.received.length() > 0);
        await(() -> pageCount(home.getWindow().getDecorView()) > 0);
        print(home.getWindow().getDecorView(), "");
    }

    /**
     * Sums the page counts of every ViewPager in the tree without looking inside pagers, counting
     * a pager with no adapter as 0; any result above 0 means some pager has pages.
     */
    private static int pageCount(View view) {
        if (view instanceof ViewPager) {
            PagerAdapter adapter = ((ViewPager) view).getAdapter();
            return adapter == null ? 0 : adapter.getCount();
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += pageCount(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    private static void print(View view, String indent) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A pager with an adapter prints one numbered line per page title, such as "[banner 1] "
        // plus the title of page 0, and its child views are not walked.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            PagerAdapter adapter = ((ViewPager) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                System.out.println(indent + "[banner " + (i + 1) + "] " + adapter.getPageTitle(i));
            }
            return;
        }
        // Whitespace-only texts are left out, and children print at the same indent because indent
        // is passed on unchanged.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
