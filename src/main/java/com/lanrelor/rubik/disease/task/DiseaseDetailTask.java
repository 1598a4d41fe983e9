/*
 * Fetches one disease from API "Z001006" and turns its "disease" object into alternating title and
 * HTML content rows for a DetailFragment. parseResponse calls addDetailRow once per section; each
 * call needs the stored activity to turn string resources into title text. There is only ever one
 * page: execute issues a single request, loadMore does nothing, and isLastPage always reports
 * true, so the pager never asks for more.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;
import android.text.Html;

import com.lanrelor.rubik.disease.R$string;
import com.lanrelor.rubik.disease.activity.detail.DetailFragment;
import com.lanrelor.rubik.disease.model.DetailModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Task 疾病详情
 */
public class DiseaseDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request = null;
    /**
     * Kept so addDetailRow can resolve the title strings from resources.
     */
    private Activity activity;

    public DiseaseDetailTask(Activity activity, Object listener) {
        super(activity, listener);
        this.activity = activity;
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "Z001006";
    }

    @Override
    public final Object parseResponse(JSONObject response) {

        ArrayList<DetailModel> details = new ArrayList<DetailModel>();

        // Without a "disease" object the result is an empty list, and the fragment gets no rows.
        JSONObject sender = response.optJSONObject("disease");  //获取详情
        if (sender == null) {
            return details;
        }

        // Rows are added in call order, so the screen shows sections in exactly this order. Each
        // call adds two rows, so a present "disease" object always yields 18 rows, even when some
        // keys are missing.
        addDetailRow(details, R$string.disease_detail_introduction, "introduction", sender); //简介
        addDetailRow(details, R$string.disease_detail_class_name, "class_name", sender); //分级
        addDetailRow(details, R$string.disease_detail_reason_description, "reason_description", sender); //病因
        addDetailRow(details, R$string.disease_detail_symptom_description, "symptom_description", sender); //症状体征
        addDetailRow(details, R$string.disease_detail_checking, "checking", sender); //就诊检查
        addDetailRow(details, R$string.disease_detail_diagnosis, "diagnosis", sender); //诊断
        addDetailRow(details, R$string.disease_detail_prevention, "prevention", sender); //预防
        addDetailRow(details, R$string.disease_detail_concurrent, "concurrent", sender); //并发症
        addDetailRow(details, R$string.disease_detail_treatment, "treatment", sender); //治疗

        return details;

    }

    /**
     * The listener must be a DetailFragment.
     */
    @Override
    public final void onSuccess(Object response) {
        @SuppressWarnings("unchecked")
        ArrayList<DetailModel> items = (ArrayList<DetailModel>) response;
        ((DetailFragment) getListener()).appendItems(items); //填充数据
    }

    /**
     * Adds a title row (viewType 0, text from the string resource) and then a content row
     * (viewType 1). The content row holds the raw value as text and that value parsed as HTML in
     * htmlText. A missing key gives an empty string, so an empty content row still follows its
     * title.
     */
    private void addDetailRow(ArrayList<DetailModel> details, int  title, String key, JSONObject response){
        DetailModel detail = new DetailModel();
        detail.text = activity.getString(title);
        details.add(detail);

        detail = new DetailModel();
        detail.text = response.optString(key);
        detail.viewType = 1;
        if(detail.htmlText == null)
            detail.htmlText = Html.fromHtml(detail.text);
        details.add(detail);
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }

    /**
     * Calls request, not refresh as the list tasks do.
     */
    @Override
    public final void execute() {
        request.request();
    }

    /**
     * Left empty since isLastPage always reports the last page.
     */
    @Override
    public final void loadMore() {
    }

    @Override
    public final boolean isLastPage() {
        return true;
    }
}
