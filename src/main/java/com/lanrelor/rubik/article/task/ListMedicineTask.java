/*
 * Loads the medicine article list page by page for a MedicineListFragment through API Z002001.
 * parseResponse turns the response's list array into article models, and onSuccess appends them to
 * the fragment. execute calls refresh and loadMore calls request on the same paged request.
 * isLastPage is true once that request reports no more pages.
 */
package com.lanrelor.rubik.article.task;

import android.app.Activity;

import com.lanrelor.rubik.article.MedicineListFragment;
import zj.health.patient.model.ListItemActicleModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListMedicineTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    public AppHttpPageRequest pageRequest;

    @Override
    public final Object parseResponse(JSONObject json) {
        // A missing list key makes optJSONArray return null; that null is still handed to
        // parseList.
        JSONArray array = json.optJSONArray("list");
        ArrayList list = new ArrayList();
        ParseUtil.parseList(list, array, ListItemActicleModel.class);
        return list;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The listener given to the constructor must be a MedicineListFragment, or this cast
        // throws ClassCastException.
        ArrayList<ListItemActicleModel> list = (ArrayList<ListItemActicleModel>) obj;

        ((MedicineListFragment) listener).appendItems(list);
    }

    public ListMedicineTask(Activity context, Object listener) {
        super(context, listener);
        // This task is passed to the paged request as its callback.
        pageRequest = new AppHttpPageRequest(context, this);
        pageRequest.apiName = "Z002001";
    }

    @Override
    public final void execute() {
        pageRequest.refresh();
    }

    @Override
    public final void loadMore() {
        pageRequest.request();
    }

    @Override
    public final boolean isLastPage() {
        return !pageRequest.hasMore();
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final int getDefaultCode() {
        return 0;
    }

}
