/*
 * Fetches the top-level department categories from API "Z001001" as ListItemDepartModel rows and
 * appends them to a DepartClassFragment. One AppHttpPageRequest serves all three paging calls:
 * execute (refresh), loadMore (request) and isLastPage (negated hasMore). The request is created
 * with this task as its callback, so responses come back through parseResponse and onSuccess.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.activity.bydepart.DepartClassFragment;
import com.lanrelor.rubik.disease.model.ListItemDepartModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Task 科室分类列表
 */
public class DepartFristClassListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest request;

    /**
     * The listener has to be a DepartClassFragment; any other type fails the cast in onSuccess.
     */
    public DepartFristClassListTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "Z001001";
    }

    @Override
    public final Object parseResponse(JSONObject response) {
        // The "list" array and the model class go to ParseUtil, which fills items. A response
        // without "list" passes null.
        JSONArray array = response.optJSONArray("list");
        ArrayList<ListItemDepartModel> items = new ArrayList<>();
        ParseUtil.parseList(items, array, ListItemDepartModel.class);
        return items;
    }

    /**
     * Each department row is named by "class_name" when the server sends it, as handled in
     * ListItemDepartModel.
     */
    @Override
    public final void onSuccess(Object response) {
        @SuppressWarnings("unchecked")
        ArrayList<ListItemDepartModel> items = (ArrayList<ListItemDepartModel>) response;
        ((DepartClassFragment) getListener()).appendItems(items);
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
     * Reports the last page once hasMore turns false.
     */
    @Override
    public final boolean isLastPage() {
        return !request.hasMore();
    }
}
