/*
 * Header back-button handler that steps back through the WebView's history while there is any, and
 * finishes the activity once there is none.
 */
package zj.health.patient.activitys;

import android.view.View;

class WebClientActivity$2
    implements View.OnClickListener
{

    final WebClientActivity activity;

    WebClientActivity$2(WebClientActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.webView != null && activity.webView.canGoBack())
        {
            activity.webView.goBack();
            return;
        } else
        {
            activity.finish();
            return;
        }
    }
}
