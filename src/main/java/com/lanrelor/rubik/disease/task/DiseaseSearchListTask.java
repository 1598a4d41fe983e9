/*
 * Runs a paged disease search against API "Z001004" and appends the ListItemDiseaseModel results
 * to a DiseaseSearchFragment. setKeyword adds the "keyword" parameter to the task's
 * AppHttpPageRequest, so it has to come before execute for the request to carry it. After that,
 * execute refreshes, loadMore requests again, and isLastPage negates hasMore. Responses pass
 * through parseResponse and onSuccess in turn.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.activity.search.DiseaseSearchFragment;
import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Task DiseaseSearchListTask
 */
public class DiseaseSearchListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest request;

    /**
     * The listener must be a DiseaseSearchFragment, because onSuccess casts it to that type.
     */
    public DiseaseSearchListTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "Z001004";
    }


    /**
     * Returns this, so the keyword can be set in the same expression that creates the task.
     */
    public final DiseaseSearchListTask setKeyword(String keyword){
        request.add("keyword", keyword);
        return this;
    }

    @Override
    public final Object parseResponse(JSONObject response) {

        // A missing "list" array passes null to ParseUtil.
        JSONArray array = response.optJSONArray("list");
        ArrayList<ListItemDiseaseModel> items = new ArrayList<ListItemDiseaseModel>();
        ParseUtil.parseList(items, array, ListItemDiseaseModel.class);
        return items;
    }

    @Override
    public final void onSuccess(Object response) {
        @SuppressWarnings("unchecked")
        ArrayList<ListItemDiseaseModel> items = (ArrayList<ListItemDiseaseModel>) response;
        ((DiseaseSearchFragment) getListener()).appendItems(items);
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
     * True once the request has no more result pages.
     */
    @Override
    public final boolean isLastPage() {
        return !request.hasMore();
    }
}
