/*
 * Web page screen. It reads a content type, page url, title and header mode from the intent on
 * first creation, or from saved state later. It loads the page into a JavaScript-enabled WebView
 * with its own clients, and routes both the hardware back key and the header back button through
 * the page history before closing. onActivityResult turns a picked file into a URI for a pending
 * filePathCallback, and pause and resume are forwarded to the WebView.
 */
package zj.health.patient.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R$id;
import com.lanrelor.resource.R$layout;
import com.lanrelor.resource.R$string;
import com.pelvofen.utils.ViewUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

@SuppressLint({"SetJavaScriptEnabled"})
public class WebClientActivity extends BaseLoadViewActivity
{

    // Request code that onActivityResult matches before it answers filePathCallback.
    private static int FILE_CHOOSER_REQUEST_CODE = 1005;
    int headerType;
    View headerView;
    ImageButton backButton;
    String name;
    String url;
    int type;
    // Pending file-chooser callback. It is answered at most once per result and then cleared.
    ValueCallback filePathCallback;
    WebView webView;
    private HeaderView header;

    public WebClientActivity()
    {
    }

    @Override
    public final void onResult(Object obj)
    {
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        // Results are handled only for the file-chooser request while a callback is waiting. Other
        // results are ignored.
        if (i == FILE_CHOOSER_REQUEST_CODE && filePathCallback != null)
        {
            String s;
            Uri uri;
            Uri data;
            // A result code other than -1, or a missing intent, is treated as no selection.
            if (intent != null && j == -1)
            {
                data = intent.getData();
            } else
            {
                data = null;
            }
            if (data != null)
            {
                // For content URIs, the _data column of the first row is used as a path. When the
                // query returns no cursor or no rows, s stays null.
                if ("content".equals(data.getScheme()))
                {
                    Cursor cursor = getContentResolver().query(data, new String[] {
                        "_data"
                    }, null, null, null);
                    s = null;
                    if (cursor != null)
                    {
                        if (cursor.moveToFirst())
                        {
                            s = cursor.getString(0);
                        }
                        cursor.close();
                    }
                    System.out.println(s);
                } else
                {
                    System.out.println((String) null);
                    s = data.getPath();
                }
                // A resolved path is parsed back into a Uri, which has no scheme. Without a path
                // the original URI is passed unchanged.
                uri = s == null ? data : Uri.parse(s);
                System.out.println(uri);
                filePathCallback.onReceiveValue(uri);
            } else
            {
                // With no selection the callback receives null.
                filePathCallback.onReceiveValue(data);
            }
            filePathCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // For key code 4, the WebView goes back when it has history and the event is consumed.
        // Every other case goes to the default handling. This relies on webView having been set in
        // onCreate.
        if (i == 4 && webView.canGoBack())
        {
            webView.goBack();
            return true;
        } else
        {
            return super.onKeyDown(i, keyevent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R$layout.layout_webview);
        // Intent extras are used only on a fresh start, and saved state is used after recreation.
        // Missing extras give 0 for header_type and type and null for url and name.
        if (bundle == null)
        {
            headerType = getIntent().getIntExtra("header_type", 0);
            type = getIntent().getIntExtra("type", 0);
            url = getIntent().getStringExtra("url");
            name = getIntent().getStringExtra("name");
        } else
        {
            Bundles.restoreInstanceState(this, bundle);
        }
        header = new HeaderView(this);
        headerView = findViewById(R$id.layout_header_view);
        webView = (WebView)findViewById(R$id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // The inherited onDismiss is called before any page loads.
        onDismiss();
        // type 0 ignores the passed url and name and shows AppConfig.hospitalDisclaimerUrl under
        // the more_s title. Any other type shows name and loads url.
        switch (type)
        {
        default:
            header.setTitle(name);
            break;

        case 0: // '\0'
            header.setTitle(R$string.more_s);
            url = AppConfig.hospitalDisclaimerUrl;
            break;
        }
        webView.loadUrl(url);
        // headerType 1 hides the header view, and any other value leaves it visible.
        if (headerType == 1)
        {
            ViewUtils.setGone(headerView, true);
        }
        // The plain WebViewClient is set after loadUrl is called, and WebClientActivity$1 reports
        // completion through onMessage.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebClientActivity$1(this));
        backButton = (ImageButton)BK.findViewIn(this, R$id.header_left_small);
        backButton.setOnClickListener(new WebClientActivity$2(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        Bundles.saveInstanceState(this, bundle);
    }

    // The ids returned here and by getContentResId tell the BaseLoadViewActivity parent class
    // which views to use for loading and for empty content.
    @Override
    protected final int getLoadResId()
    {
        return R$id.webview_loading;
    }

    @Override
    protected final int getContentResId()
    {
        return R$id.webview_empty;
    }

    // The WebView is paused and resumed together with the activity.
    @Override
    public void onPause()
    {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        webView.onResume();
    }

}
