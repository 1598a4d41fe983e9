/*
 * Fetches a weekly article with its related-article list through API Z002003 and hands it to a
 * WeekArticleDetailActivity. parseResponse reads both the news object and the list array from the
 * top level of the same response and combines them into one ArticleWeekDetailModel. onSuccess
 * passes that model to showDetail. Because it is a single request, loadMore does nothing and
 * isLastPage always returns true.
 */
package com.lanrelor.rubik.article.task;

import android.app.Activity;

import com.lanrelor.rubik.article.WeekArticleDetailActivity;
import com.lanrelor.rubik.article.model.ArticleWeekDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class WeekArticleDetailTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    public AppHttpRequest request;

    @Override
    public final Object parseResponse(JSONObject json) {

        JSONObject object = json.optJSONObject("news");
        JSONArray array = json.optJSONArray("list");
        // A missing news object reaches the ArticleDetailModel constructor as null and throws
        // NullPointerException. A missing list array is passed on to parseList as null.
        ArticleWeekDetailModel detail = new ArticleWeekDetailModel(object, array);
        return detail;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The listener must be a WeekArticleDetailActivity, or this cast throws
        // ClassCastException.
        ArticleWeekDetailModel model = (ArticleWeekDetailModel) obj;
        ((WeekArticleDetailActivity) listener).showDetail(model);
    }

    public WeekArticleDetailTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "Z002003";
    }

    @Override
    public final void execute() {
        request.request();
    }

    @Override
    public final void loadMore() {

    }

    @Override
    public final boolean isLastPage() {
        return true;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }

}
