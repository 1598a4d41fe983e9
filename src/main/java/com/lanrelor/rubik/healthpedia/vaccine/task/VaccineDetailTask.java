/*
 * Fetches one vaccine's details with a single request and turns the response into a list of
 * alternating title and value rows for DetailFragment. execute sends the request, parseResponse
 * builds the rows from the response object, and onSuccess casts the result and appends it to the
 * listener. Paging is not used: loadMore does nothing and isLastPage always reports true.
 */
package com.lanrelor.rubik.healthpedia.vaccine.task;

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

public class VaccineDetailTask extends RequestCallBackAdapter
        implements ListPagerRequestListener {

    public AppHttpRequest request;

    public VaccineDetailTask(Activity attachActivity, Object listener) {
        super(attachActivity, listener);

        request = new AppHttpRequest(attachActivity, this);
        // Fixed API name that the single detail request is sent under.
        request.apiName = "Z001009";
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

    }

    @Override
    public final boolean isLastPage() {
        // The detail comes from one response, so the list counts as complete as soon as it loads.
        return true;
    }

    @Override
    public final Object parseResponse(JSONObject jsonObject) {

        // All eight fields are read from the nested "bacterin" object. Each addDetailItem call
        // adds a title row and a value row, so with an attached activity the result holds 16
        // entries in this order, and with no activity it stays empty.
        JSONObject jsonObject1 = jsonObject.optJSONObject("bacterin");
        ArrayList<DetailModel> models = new ArrayList<DetailModel>();
        addDetailItem(R.string.vaccine_name, jsonObject1, "name", models);
        addDetailItem(R.string.vaccine_bacterin_alphabet, jsonObject1, "bacterin_alphabet", models);
        addDetailItem(R.string.vaccine_prophylaxis_disease, jsonObject1, "prophylaxis_disease", models);
        addDetailItem(R.string.vaccine_inoculation_position, jsonObject1, "inoculation_position", models);
        addDetailItem(R.string.vaccine_inoculation_way, jsonObject1, "inoculation_way", models);
        addDetailItem(R.string.vaccine_inoculation_count, jsonObject1, "inoculation_count", models);
        addDetailItem(R.string.vaccine_inoculation_dosage_count, jsonObject1, "inoculation_dosage_count", models);
        addDetailItem(R.string.vaccine_memo, jsonObject1, "memo", models);
        return models;
    }

    @Override
    public final void onSuccess(Object item) {
        // Unchecked cast: this relies on parseResponse returning an ArrayList of DetailModel and
        // on the listener being a DetailFragment.
        ArrayList<DetailModel> models = (ArrayList<DetailModel>) item;
        ((DetailFragment) listener).appendItems(models);
    }

    private void addDetailItem(int titleResId, JSONObject jsonData, String key, ArrayList<DetailModel> items) {
        // Without an activity no string resources can be resolved, so the whole title and value
        // pair is skipped.
        if (activity == null) {
            return;
        }
        // The title row keeps the default viewType, while the value row below sets viewType 1 to
        // tell the two kinds of row apart.
        DetailModel titleItem = new DetailModel();
        titleItem.text = activity.getString(titleResId);
        items.add(titleItem);

        DetailModel model = new DetailModel();
        model.viewType = 1;
        String value = jsonData.optString(key);
        // optString returns "" for a missing key, so an absent or empty field shows the
        // tip_no_data string instead of a blank row.
        model.text = TextUtils.isEmpty(value) ? activity.getString(R.string.tip_no_data) : value;
        items.add(model);
    }

}
