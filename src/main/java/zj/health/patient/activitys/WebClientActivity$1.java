/*
 * Chrome client that signals the activity once a page reports full progress, by passing it a
 * Message whose what is 200.
 */
package zj.health.patient.activitys;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebClientActivity$1 extends WebChromeClient
{

    final WebClientActivity activity;

    WebClientActivity$1(WebClientActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webview, int i)
    {
        // Progress values below 100 are ignored, so onMessage sees only completion.
        if (i == 100)
        {
            Message message = Message.obtain();
            message.what = 200;
            activity.onMessage(message);
        }
    }
}
