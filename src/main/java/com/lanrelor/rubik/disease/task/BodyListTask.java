/*
 * Loads the paged list of body parts from API "Z010001" and hands each page to a BodyFragment. The
 * task is the callback of its own AppHttpPageRequest, so each response goes through parseResponse
 * into ListItemBodyModel objects before onSuccess appends them. execute calls refresh, loadMore
 * calls request, and isLastPage negates hasMore on that same request.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.activity.bybody.BodyFragment;
import com.lanrelor.rubik.disease.model.ListItemBodyModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Task 身体部分列表
 */
public class BodyListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest request;


    /**
     * The listener must be a BodyFragment, because onSuccess casts it to one.
     */
    public BodyListTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "Z010001";
    }

    @Override
    public final Object parseResponse(JSONObject response) {
        // optJSONArray gives null when "list" is missing or not an array, and that null is passed
        // straight to ParseUtil.
        JSONArray array = response.optJSONArray("list");
        ArrayList<ListItemBodyModel> items = new ArrayList<ListItemBodyModel>();
        ParseUtil.parseList(items, array, ListItemBodyModel.class);
        return items;
    }

    /**
     * The cast only holds because parseResponse always returns an ArrayList of ListItemBodyModel.
     */
    @Override
    public final void onSuccess(Object response) {
        //noinspection unchecked
        ArrayList<ListItemBodyModel> items = (ArrayList<ListItemBodyModel>) response;
        ((BodyFragment) getListener()).appendItems(items);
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
     * True once the request reports no more pages.
     */
    @Override
    public final boolean isLastPage() {
        return !request.hasMore();
    }
}
