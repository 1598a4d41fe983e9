/*
 * Runs a paged first-aid keyword search over AppHttpPageRequest and hands each page of parsed
 * items to a search fragment. A caller sets the keyword, calls execute for the first load, then
 * calls loadMore for each later page while isLastPage is false. parseResponse turns each
 * response's "list" array into ListItemFristAid objects, and onSuccess casts its argument back to
 * that list type.
 */
package com.lanrelor.rubik.healthpedia.fristaid.task;

import android.app.Activity;

import com.lanrelor.rubik.healthpedia.fristaid.FirstAidSearchFragment;
import com.lanrelor.rubik.healthpedia.model.ListItemFristAid;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class FirstAidSearchTask extends RequestCallBackAdapter
        implements ListPagerRequestListener {

    private AppHttpPageRequest request;

    public FirstAidSearchTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpPageRequest(context, this);
        request.apiName = "Z005003";
    }

    /**
     * Adds the keyword parameter to the request and returns this for chaining, so it has to run
     * before execute if the search is to carry the keyword.
     */
    public final FirstAidSearchTask setKeyword(String keyword) {
        request.add("keyword", keyword);
        return this;
    }

    @Override
    public final boolean isLastPage() {
        return !request.hasMore();
    }

    @Override
    public final Object parseResponse(JSONObject object) {
        ArrayList<ListItemFristAid> data = new ArrayList<>();
        ParseUtil.parseList(data, object.optJSONArray("list"), ListItemFristAid.class);
        return data;
    }

    @Override
    public final void onSuccess(Object obj) {
        ArrayList<ListItemFristAid> data = (ArrayList<ListItemFristAid>) obj;
        // Only a FirstAidSearchFragment listener receives the items; with any other listener the
        // parsed page is dropped.
        if (listener instanceof FirstAidSearchFragment) {
            ((FirstAidSearchFragment) listener).appendItems(data);
        }
    }

    @Override
    public final void execute() {
        request.refresh();
    }

    @Override
    public final void loadMore() {
        request.request();
    }

}
