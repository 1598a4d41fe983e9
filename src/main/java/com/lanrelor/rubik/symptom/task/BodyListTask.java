/*
 * Loads a paged list of body items from the "Z010001" API and hands each page to a BodyFragment.
 * The constructor builds an AppHttpPageRequest with this task as its callback. execute and
 * loadMore both send that request. parseResponse turns the reply's "list" array into
 * ListItemBodyModel objects, and onSuccess casts its result back to that list before appending it.
 */
package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.lanrelor.rubik.symptom.BodyFragment;
import com.lanrelor.rubik.symptom.model.ListItemBodyModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class BodyListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest pageRequest;

    /**
     * The listener must be a BodyFragment, because onSuccess casts it to that type.
     */
    public BodyListTask(Activity activity, Object listener) {
        super(activity, listener);
        pageRequest = new AppHttpPageRequest(activity, this);
        pageRequest.apiName = "Z010001";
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
        // Paging stops once the page request reports no further pages.
        return !pageRequest.hasMore();
    }

    @Override
    public final void onSuccess(Object result) {
        ArrayList<ListItemBodyModel> models = (ArrayList<ListItemBodyModel>) result;
        ((BodyFragment) getListener()).appendItems(models);
    }

    @Override
    public final Object parseResponse(JSONObject json) {
        // optJSONArray gives null rather than throwing when "list" is missing or is not an array.
        JSONArray bodyArray = json.optJSONArray("list");
        ArrayList<ListItemBodyModel> models = new ArrayList<ListItemBodyModel>();
        ParseUtil.parseList(models, bodyArray, ListItemBodyModel.class);
        return models;
    }
}
