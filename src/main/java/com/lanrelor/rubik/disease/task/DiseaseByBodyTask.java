/*
 * Loads the diseases for a body part from API "Z001010" as ListItemDiseaseModel rows and appends
 * each page to a DiseaseByBodyFragment. Responses from the task's AppHttpPageRequest come back
 * through parseResponse and then onSuccess. execute refreshes that request, loadMore requests
 * again, and isLastPage is the negation of hasMore.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.activity.bybody.DiseaseByBodyFragment;
import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Task 通过身体获取疾病列表
 */
public class DiseaseByBodyTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Public, so code holding the task can reach the request directly.
     */
    public AppHttpPageRequest request;

    /**
     * The listener must be a DiseaseByBodyFragment, because onSuccess casts it to that type.
     */
    public DiseaseByBodyTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "Z001010";
    }

    @Override
    public final Object parseResponse(JSONObject response) {
        // Takes the "list" array, null if missing, and lets ParseUtil fill the list with disease
        // models.
        JSONArray array = response.optJSONArray("list");
        ArrayList<ListItemDiseaseModel> items = new ArrayList<>();
        ParseUtil.parseList(items, array, ListItemDiseaseModel.class);
        return items;
    }

    /**
     * Each item's shown name is "class_name" when present, otherwise "name", as set in
     * ListItemDiseaseModel.
     */
    @Override
    public final void onSuccess(Object response) {

        //noinspection unchecked
        ArrayList<ListItemDiseaseModel> items = (ArrayList<ListItemDiseaseModel>) response;
        ((DiseaseByBodyFragment) getListener()).appendItems(items);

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
        request.refresh();
    }

    @Override
    public final void loadMore() {
        request.request();
    }

    /**
     * True as soon as the request has no further pages.
     */
    @Override
    public final boolean isLastPage() {
        return !request.hasMore();
    }
}
