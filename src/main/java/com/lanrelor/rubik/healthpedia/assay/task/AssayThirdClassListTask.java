/*
 * Loads the assay entries of one category page by page for an AssayListFragment. A single
 * AppHttpPageRequest serves both execute, through refresh, and loadMore, through request, so its
 * paging state carries across calls. Each response is parsed into a fresh list that is appended to
 * the fragment, and isLastPage is the inverse of hasMore.
 */
package com.lanrelor.rubik.healthpedia.assay.task;

import android.app.Activity;

import com.lanrelor.rubik.healthpedia.assay.AssayListFragment;
import com.lanrelor.rubik.healthpedia.model.ListItemAssayModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class AssayThirdClassListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    @Override
    public final Object parseResponse(JSONObject obj) {
        JSONArray array = obj.optJSONArray("list");
        // A new list per response means onSuccess appends only that page's items.
        ArrayList<ListItemAssayModel> list = new ArrayList<ListItemAssayModel>();
        ParseUtil.parseList(list,array,ListItemAssayModel.class);

        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(Object result) {
        // listener must be an AssayListFragment, or the cast below throws ClassCastException.
        ArrayList<ListItemAssayModel> datalist = (ArrayList<ListItemAssayModel>) result;

        ((AssayListFragment) listener).appendItems(datalist);
    }

    public AppHttpPageRequest request;

    public AssayThirdClassListTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpPageRequest(context, this);
        request.apiName = "Z006003";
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
        return !request.hasMore();
    }

}
