/*
 * Loads the paged vaccine list for VaccineFragment. execute calls refresh on the shared paged
 * request, loadMore calls request to get the next page, and isLastPage is the inverse of hasMore.
 * The "list" array of each response is parsed into ListItemVaccineModel objects, and onSuccess
 * appends them to the fragment.
 */
package com.lanrelor.rubik.healthpedia.vaccine.task;

import android.app.Activity;

import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class VaccineListTask extends RequestCallBackAdapter
        implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public VaccineListTask(Activity attachActivity, Object listener) {
        super(attachActivity, listener);

        request = new AppHttpPageRequest(attachActivity, this);
        request.apiName = "Z001008";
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

    @Override
    public final boolean isLastPage() {
        // Paging stops once the paged request reports that no pages remain.
        return !request.hasMore();
    }

    @Override
    public final Object parseResponse(JSONObject jsonObject) {
        // The rows of each page come only from the top-level "list" array, parsed into a new list
        // that onSuccess appends after what is already shown.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        ArrayList<ListItemVaccineModel> models = new ArrayList<ListItemVaccineModel>();
        ParseUtil.parseList(models, jsonArray, ListItemVaccineModel.class);
        return models;
    }

    @Override
    public final void onSuccess(Object item) {
        // The cast depends on parseResponse's return type and on the listener being a
        // VaccineFragment; any other listener type fails here with a ClassCastException.
        ArrayList<ListItemVaccineModel> models = (ArrayList<ListItemVaccineModel>) item;
        ((VaccineFragment) listener).appendItems(models);
    }

}
