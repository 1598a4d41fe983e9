/*
 * Shows the hospital detail web page in a WebView and offers four buttons that open related
 * screens: nearby places, the map location, the floor view and the visit guide. The nearby-places
 * and location buttons pass a HospitalLocationModel under the "model" extra. onCreate fills that
 * model from the static fields of BaiduMapInit and then sets ready. Page progress reaches the base
 * load-view class through onMessage, and any link other than the configured detail URL goes to
 * Utils.openUrl instead of this WebView.
 */
package com.lanrelor.rubik.location;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.content.Intent;
import android.widget.ImageButton;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location.utils.BaiduMapInit;
import com.pelvofen.utils.Utils;
import com.pelvofen.widget.SquareImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class HospitalWebDetailActivity extends BaseLoadViewActivity {
    SquareImageView descriptionImage;
    ImageButton peripheryNavigationButton;
    ImageButton navigationButton;
    ImageButton floorNavigationButton;
    ImageButton peripheryCallButton;
    HospitalLocationModel locationModel;
    /**
     * Assigned only at the end of onCreate, after locationModel is filled. The two buttons that
     * pass the model check it before starting their activity.
     */
    boolean ready;
    public static boolean showJavaScriptEnabled = false;
    @Override
    public final void onResult(Object result) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_description_1);

        BK.bindActivity(this);

        new HeaderView(this).setTitle(R.string.hospital_detail_title).showHomeButton();

        descriptionImage = (SquareImageView) findViewById(R.id.hospital_detail_description);
        peripheryNavigationButton = (ImageButton) findViewById(R.id.hospital_detail_navigation_perihery);
        navigationButton = (ImageButton) findViewById(R.id.hospital_detail_navigation);
        floorNavigationButton = (ImageButton) findViewById(R.id.hospital_detail_floor_navigation);
        peripheryNavigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ready) {
                    Intent intent = new Intent(HospitalWebDetailActivity.this, HospitalperiheryActivity.class);
                    // HospitalperiheryActivity reads this extra in onCreate and uses its fields
                    // right away, so it must be present and non-null.
                    intent.putExtra("model", locationModel);
                    startActivity(intent);
                }
            }
        });
        // 就诊导航
        peripheryCallButton = (ImageButton) findViewById(R.id.hospital_detail_navigation_perihery_jzdh);
        peripheryCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HospitalWebDetailActivity.this, JZZNActivity.class);
                startActivity(intent);
            }
        });
        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ready) {
                    Intent intent = new Intent(HospitalWebDetailActivity.this, HospitalLocationActivity.class);
                    intent.putExtra("model", locationModel);
                    startActivity(intent);
                }
            }
        });
        floorNavigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HospitalWebDetailActivity.this, HospitalViewActivity.class);
                startActivity(intent);
            }
        });

        // getContentResId returns this same id, so the base class and this code refer to one view.
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        onDismiss();
        // The clients are attached after loadUrl is called. WebView callbacks come back on this
        // thread, so they cannot run before onCreate returns and the clients are in place.
        webView.loadUrl(AppConfig.hospitalDetailUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // links leaving the detail page are handed off instead of loaded here
                if (!url.equals(AppConfig.hospitalDetailUrl)) {
                    Utils.openUrl(HospitalWebDetailActivity.this, url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only the final progress value of 100 triggers the message; intermediate values
                // are ignored here.
                if (newProgress == 100) {
                    Message msg = Message.obtain();
                    // The base class onMessage receives what code 200 for a finished page.
                    // Message.obtain takes an instance from the shared pool instead of allocating
                    // one.
                    msg.what = 200;
                    onMessage(msg);
                }
            }
        });
        
        // The coordinates, title and address are copied from BaiduMapInit's static fields at this
        // moment, so later changes to those fields do not reach this model.
        locationModel=new HospitalLocationModel();
        locationModel.latitude=BaiduMapInit.latitude;
        locationModel.longitude=BaiduMapInit.longitude;
        locationModel.title=BaiduMapInit.title;
        locationModel.address=BaiduMapInit.address;
        ready=true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadResId() {
        return R.id.hospital_detail_loading;
    }

    @Override
    protected final int getContentResId() {
        return R.id.webview;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Clearing the drawable drops the image view's reference to its image when the activity
        // ends.
        descriptionImage.setImageDrawable(null);
    }
}
