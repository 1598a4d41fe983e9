/*
 * Shows the HTML body of one first-aid entry. The id and name come from the "class_id" and
 * "class_name" extras or from saved state. The name titles the header, and the id is sent as the
 * "id" parameter of a FristAidDetailTask request. The result arrives in onResult and is loaded
 * into a JavaScript-enabled WebView.
 */
package com.lanrelor.rubik.healthpedia.fristaid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.fristaid.task.FristAidDetailTask;
import com.lanrelor.rubik.healthpedia.model.FristAidDetailModel;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class FristAidDetailActivity extends BaseLoadViewActivity {

    /**
     * Saved across recreation so the title and the requested id stay the same.
     */
    String className;
    long classId;

    WebView bodyView;

    @Override
    public final void onResult(Object result) {

        showDetail((FristAidDetailModel) result);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_fristaid_detail);

        bodyView = (WebView) BK.findViewIn(this, R.id.frist_aid_detail_body);

        if(savedInstanceState == null) {
            // A missing extra gives id 0, which is still sent as the request id.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        // 1. init Header
        HeaderView header = new HeaderView(this);
        header.setTitle(className);

        // 2. set client
        bodyView.getSettings().setJavaScriptEnabled(true);
        bodyView.setWebViewClient(new WebViewClient());
        bodyView.getSettings().setDefaultTextEncodingName("UTF-8");

        // 3. task
        FristAidDetailTask task = new FristAidDetailTask(this, this);
        // The request is sent on every create, including after recreation, so the body is fetched
        // again rather than saved.
        task.request.add("id", classId);
        task.request.request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);

    }

    @Override
    protected final int getLoadResId() {
        // Ids of the loading view and the content scroll view handed to the base loading activity.
        return R.id.frist_aid_detail_loading;
    }

    @Override
    protected final int getContentResId() {
        return R.id.frist_aid_detail_scroll;
    }

    public final void showDetail(FristAidDetailModel model)
    {
        // With a null base URL, relative links in the content have no page address to resolve
        // against.
        bodyView.loadDataWithBaseURL(null, model.content, "text/html", "UTF-8", null);
    }

}
