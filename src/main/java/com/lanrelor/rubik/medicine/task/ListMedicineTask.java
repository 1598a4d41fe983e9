/*
 * Loads a paged list of articles and appends each page to MedicineListFragment. The constructor
 * binds a paged request to this callback and sets its API name. execute calls refresh for the
 * first load, loadMore calls request for the next page, and isLastPage inverts the request's
 * hasMore so the pager stops once no pages remain. Each response's "list" array is parsed by
 * ParseUtil into ListItemActicleModel rows, which onSuccess hands to the fragment.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.medicine.activity.article.MedicineListFragment;
import zj.health.patient.model.ListItemActicleModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * 健康科普列表 Task
 *
 */
public class ListMedicineTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public ListMedicineTask(Activity a, Object o) {
        super(a, o);
        request = new AppHttpPageRequest(a, this);
        request.apiName = "Z002001";
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final int getDefaultCode() {
        return 0;
    }

    @Override
    public final Object parseResponse(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        ArrayList<ListItemActicleModel> list = new ArrayList<ListItemActicleModel>();
        // Fills the new list, so each response produces its own page of rows.
        ParseUtil.parseList(list, jsonArray, ListItemActicleModel.class);
        return list;
    }

    @Override
    public final void onSuccess(Object result) {

        // The cast matches the list type built in parseResponse.
        @SuppressWarnings("unchecked")
        ArrayList<ListItemActicleModel> list =  (ArrayList<ListItemActicleModel>) result;
        ((MedicineListFragment) listener).appendItems(list);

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

    public AppHttpPageRequest request;

}
