/*
 * Tests the web page screen by opening it from the More screen and starting it with the exact
 * intent More sent. They check the title and URL each More item gives, and the loading and empty
 * views as progress changes. They also check that back steps through page history before it closes
 * the screen, and how a file-pick result reaches the page's callback.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.henanrmyy.R;
import com.lanrelor.rubik.more.MoreMainActivity;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.next;
import static test.Screens.title;

/** The web page screen, as the More screen opens it (see MoreTest). */
public class WebClientActivityTest extends AppTestCase {

    /**
     * Clicks the More item, takes the WebClientActivity intent that More started and starts the
     * screen with it.
     */
    private static WebClientActivity open(int moreItem) {
        MoreMainActivity more = start(MoreMainActivity.class);
        more.findViewById(moreItem).performClick();
        return start(WebClientActivity.class, next(more, WebClientActivity.class));
    }

    @Test
    public void showsThePageItIsGivenUntilBack() {
        WebClientActivity web = open(R.id.more_commont);
        assertEquals(web.getString(R.string.more_commont), title(web));
        assertEquals("http://public.clinic.example/zly/tszx.aspx", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.webview_loading).getVisibility());

        // Progress 100 hides the loading view and makes the empty view visible.
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, web.findViewById(R.id.webview_loading).getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.webview_empty).getVisibility());

        // Back goes back in the page while the web view can, and finishes the screen only once it
        // cannot.
        shadowOf(web.webView).setCanGoBack(true);
        web.findViewById(R.id.header_left_small).performClick();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        shadowOf(web.webView).setCanGoBack(false);
        web.findViewById(R.id.header_left_small).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPickedFileWhosePathIsUnknownReachesThePageAsPicked() {
        WebClientActivity web = open(R.id.more_commont);
        // A downloads document URI for which no file path can be found.
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/7");
        List<Object> received = new ArrayList<>();
        // no provider answers for the file, then one with no row, then one whose row has no path
        pick(web, picked, received);
        // Each cursor the resolver hands out must be closed, whether or not it has a row.
        for (final boolean hasRow : new boolean[] {false, true}) {
            final boolean[] closed = {false};
            shadowOf(web.getContentResolver()).setCursor(picked, new BaseCursor() {
                @Override public boolean moveToFirst() { return hasRow; }
                @Override public String getString(int column) { return null; }
                @Override public void close() { closed[0] = true; }
            });
            pick(web, picked, received);
            assertTrue(closed[0]);
        }
        // In all three cases the callback receives the picked URI as it is, once per pick.
        assertEquals(Arrays.asList(picked, picked, picked), received);
    }

    /** The page's file input waits; the user picks the file given and the screen answers it. */
    private static void pick(WebClientActivity web, Uri file, List<Object> received) {
        // Records what the page would receive, then answers request code 1005 with the picked URI
        // as an OK result.
        web.filePathCallback = received::add;
        web.onActivityResult(1005, Activity.RESULT_OK, new Intent().setData(file));
    }

    @Test
    public void withoutAPageItShowsTheDisclaimer() {
        // This item passes no page, so the screen loads the hospital disclaimer URL.
        WebClientActivity web = open(R.id.more_service_role);
        assertEquals(web.getString(R.string.more_s), title(web));
        assertEquals(AppConfig.hospitalDisclaimerUrl, shadowOf(web.webView).getLastLoadedUrl());
    }
}
