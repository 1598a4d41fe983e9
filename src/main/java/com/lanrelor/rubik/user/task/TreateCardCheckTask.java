/*
 * Loads treatment cards a page at a time for TreateCardCheckActivity. execute calls refresh and
 * loadMore calls request on the paged request, and isLastPage is the inverse of hasMore. Each
 * page's "list" array is parsed into TreateCardModel objects and passed to showCards.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.TreateCardCheckActivity;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class TreateCardCheckTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    public AppHttpPageRequest request;

    public TreateCardCheckTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpPageRequest(context, this);
        request.apiName = "U001008";
    }

    @Override
    public final Object parseResponse(JSONObject response) {
        ArrayList<TreateCardModel> list = new ArrayList<>();
        // The cards are read from the response's "list" array into a new list on each page.
        return ParseUtil.parseList(list, response.optJSONArray("list"), TreateCardModel.class);
    }

    @Override
    public final void onSuccess(Object responseInfo) {
        // The listener must be a TreateCardCheckActivity, since this cast has no type check.
        ArrayList<TreateCardModel> list = (ArrayList<TreateCardModel>) responseInfo;
        ((TreateCardCheckActivity) listener).showCards(list);
    }

    @Override
    public final void loadMore() {
        request.request();
    }

    @Override
    public final void execute() {
        request.refresh();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final boolean isLastPage() {
        return !request.hasMore();
    }
}
