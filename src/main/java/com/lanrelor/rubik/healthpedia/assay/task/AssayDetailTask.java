/*
 * Fetches one assay's details in a single request and turns them into rows for a DetailFragment.
 * parseResponse reads three fields of the fullcheck object and adds a title row and a content row
 * for each. onSuccess then hands that list to the fragment. Paging is inert: loadMore does nothing
 * and isLastPage always reports true.
 */
package com.lanrelor.rubik.healthpedia.assay.task;

import android.app.Activity;
import android.text.TextUtils;

import com.lanrelor.rubik.healthpedia.DetailFragment;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.model.DetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class AssayDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    public AppHttpRequest request;

    @Override
    public final Object parseResponse(JSONObject obj) {
        JSONObject fullcheck = obj.optJSONObject("fullcheck");
        ArrayList<DetailModel> models = new ArrayList<DetailModel>();
        // Rows keep this order: description, reference, then value, each title followed by its
        // content, so there are six rows when an activity is present.
        addDetailItems(R.string.assay_detail_item_description, fullcheck, "item_description", models);
        addDetailItems(R.string.assay_detail_item_reference, fullcheck, "item_reference", models);
        addDetailItems(R.string.assay_detail_item_item_value, fullcheck, "item_value", models);
        return models;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast matches parseResponse's result; listener must be a DetailFragment.
        @SuppressWarnings("unchecked")
        ArrayList<DetailModel> models = (ArrayList<DetailModel>) result;
        ((DetailFragment) listener).appendItems((models));
    }

    public AssayDetailTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "Z006005";
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }

    @Override
    public final void execute() {
        request.request();
    }

    @Override
    public final void loadMore() {
        // the details come in a single response, there is no next page
    }

    @Override
    public final boolean isLastPage() {
        return true;
    }

    private void addDetailItems(int title, JSONObject object, String item, ArrayList<DetailModel> models) {
        // Without an activity no string resources can be read, so the pair is skipped.
        if (activity != null) {
            DetailModel model_title = new DetailModel();
            model_title.text = activity.getString(title);
            models.add(model_title);
            DetailModel model_content = new DetailModel();
            // Content rows are marked with viewType 1, while title rows keep the DetailModel
            // default.
            model_content.viewType = 1;
            String content = object.optString(item);
            // optString gives an empty string for a missing key, so a missing or empty field shows
            // the no-data text under its title.
            model_content.text = TextUtils.isEmpty(content) ? activity.getString(R.string.tip_no_data) : content;
            models.add(model_content);
        }
    }
}
