/*
 * Fetches one drug's details and turns them into alternating heading and content rows for
 * DetailFragment. parseResponse reads the "drug" object and, for eight fixed fields in a set
 * order, adds a heading row whose text comes from a string resource and a content row holding the
 * field's text rendered as HTML. If "drug" is absent the list stays empty. onSuccess appends the
 * rows to the fragment. There is one request and no paging.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;

import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.detail.DetailFragment;
import com.lanrelor.rubik.medicine.model.DetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * 药品详情
 */
public class MedicineDetailTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    public MedicineDetailTask(Activity a, Object o) {
        super(a, o);
        request = new AppHttpRequest(a, this);
        request.apiName = "Z008003";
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
    public final Object parseResponse(JSONObject data) {
        JSONObject resultDate = data.optJSONObject("drug");
        ArrayList<DetailModel> list = new ArrayList<DetailModel>();
        // Returns an empty list instead of null, so onSuccess still gets a list to append.
        if (resultDate == null) {
            return list;
        }
        // Call order is the display order; each call adds two rows, so a full drug yields 16 rows.
        addDetailItem(R.string.medicine_detail_name, resultDate, "name", list);
        addDetailItem(R.string.medicine_detail_forensic_classification, resultDate, "forensic_classification", list);
        addDetailItem(R.string.medicine_detail_component, resultDate, "component", list);
        addDetailItem(R.string.medicine_detail_dosage, resultDate, "dosage", list);
        addDetailItem(R.string.medicine_detail_indication, resultDate, "indication", list);
        addDetailItem(R.string.medicine_detail_contraindications, resultDate, "contraindications", list);
        addDetailItem(R.string.medicine_detail_precautions, resultDate, "precautions", list);
        addDetailItem(R.string.medicine_detail_adverse_reactions, resultDate, "adverse_reactions", list);
        return list;
    }

    @Override
    public final void onSuccess(Object result) {
        @SuppressWarnings("unchecked")
        ArrayList<DetailModel> list = (ArrayList<DetailModel>) result;
        ((DetailFragment) listener).appendItems(list);
    }

    @Override
    public final void execute() {
        request.request();
    }

    @Override
    public final void loadMore() {
    }

    @Override
    public final boolean isLastPage() {
        return true;
    }

    // Adds a title row followed by a content row (view type 1) for the given key
    private void addDetailItem(int strId, JSONObject data, String key, ArrayList<DetailModel> list) {
        // String resources need the activity; without it the field is skipped and neither row is
        // added.
        if(this.activity != null) {
            DetailModel titleModel = new DetailModel();
            // The heading row keeps view type 0.
            titleModel.title = activity.getString(strId);
            list.add(titleModel);

            DetailModel dataModel = new DetailModel();
            String name = data.optString(key);
            // Empty or missing values show the no-data tip in place of a blank row.
            dataModel.title = TextUtils.isEmpty(name) ? activity.getString(R.string.tip_no_data) : name;
            dataModel.viewType = 1;
            // A new model's content is null, so this check always passes and the text is parsed as
            // HTML; for example "<b>x</b>" shows a bold x.
            if (dataModel.content == null) {
                dataModel.content = Html.fromHtml(dataModel.title);
            }
            list.add(dataModel);
        }
    }

    public AppHttpRequest request;

}
