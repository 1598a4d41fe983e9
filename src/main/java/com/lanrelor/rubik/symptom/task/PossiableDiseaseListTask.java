/*
 * Requests possible diseases from the "Z010006" API, filtered by the user's stored sex and age
 * and, optionally, by chosen symptom and question-option ids. The parsed ListItemDiseaseModel list
 * is appended to a PossiableDiseaseFragment. The constructor fixes sex and age on the page
 * request. setFilter can then add the id lists before execute sends the request, and it returns
 * this so the calls can be chained.
 */
package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.lanrelor.rubik.symptom.PossiableDiseaseFragment;
import com.lanrelor.rubik.symptom.SharedPresUtils;
import com.lanrelor.rubik.symptom.model.ListItemDiseaseModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.utils.NumberUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class PossiableDiseaseListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest pageRequest;

    public PossiableDiseaseListTask(Activity activity, Object listener) {
        super(activity, listener);
        pageRequest = new AppHttpPageRequest(activity, this);
        pageRequest.apiName = "Z010006";
        // Sex is sent as "M" or "F", and any user not stored as male is sent as "F".
        if (SharedPresUtils.isMale(activity)) {
            pageRequest.add("sex", "M");
        } else {
            pageRequest.add("sex", "F");
        }
        // Age is read from shared preferences as text and sent as the int that NumberUtils.toInt
        // makes of it.
        pageRequest.add("age", NumberUtils.toInt(SharedPresUtils.getAge(activity)));
    }

    /**
     * Each argument must be JSON array text, for example "[3,7]". A null argument leaves that
     * parameter off the request.
     */
    public final PossiableDiseaseListTask setFilter(String symptomIds, String optionsIds) {
        try {
            if (symptomIds != null)
                pageRequest.add("symptom_id_list", new JSONArray(symptomIds));
            if (optionsIds != null)
                pageRequest.add("question_option_id_list", new JSONArray(optionsIds));
        } catch (JSONException e) {
            // Malformed JSON is only printed and the method still returns this. If the symptom
            // list parsed and the option list then fails, the symptom list stays on the request.
            e.printStackTrace();
        }
        return this;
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
    public final void loadMore() {
        pageRequest.request();
    }

    @Override
    public final void execute() {
        pageRequest.request();
    }

    @Override
    public final boolean isLastPage() {
        // Always true, so the pager never asks for a page after the first response.
        return true;
    }

    @Override
    public final void onSuccess(Object result) {
        ArrayList<ListItemDiseaseModel> models = (ArrayList<ListItemDiseaseModel>) result;
        ((PossiableDiseaseFragment) getListener()).appendItems(models);
    }

    @Override
    public final Object parseResponse(JSONObject json) {
        JSONArray bodyArray = json.optJSONArray("list");
        ArrayList<ListItemDiseaseModel> models = new ArrayList<>();
        ParseUtil.parseList(models, bodyArray, ListItemDiseaseModel.class);
        return models;
    }
}
