package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebClientActivityTest extends AppTestCase {

    private static String title(WebClientActivity web) {
        return ((TextView) web.findViewById(R.id.header_title)).getText().toString();
    }

    @Test
    public void showsThePageItIsGivenUntilBack() {
        String url = System.getProperty("update_url").replaceFirst("/update$", "/files/banner1.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebClientActivity.class)
                .putExtra("type", 1).putExtra("name", "就诊指南").putExtra("url", url);
        WebClientActivity web = start(WebClientActivity.class, intent);
        assertEquals("就诊指南", title(web));
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.webview_loading).getVisibility());

        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, web.findViewById(R.id.webview_loading).getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.webview_empty).getVisibility());

        shadowOf(web.webView).setCanGoBack(true);
        web.findViewById(R.id.header_left_small).performClick();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        shadowOf(web.webView).setCanGoBack(false);
        web.findViewById(R.id.header_left_small).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void typeZeroShowsTheDisclaimerAndHeaderTypeOneHidesTheHeader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebClientActivity.class)
                .putExtra("type", 0).putExtra("header_type", 1);
        WebClientActivity web = start(WebClientActivity.class, intent);
        assertEquals(web.getString(R.string.more_s), title(web));
        assertEquals(AppConfig.hospitalDisclaimerUrl, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.layout_header_view).getVisibility());
    }
}
