/*
 * Fetches one medicine news article through API Z002002 and hands it to a
 * MedinineNewsDetailActivity. parseResponse builds an ArticleDetailModel from the response's news
 * object, and onSuccess passes it to showArticleBody. Because it is a single request, loadMore
 * does nothing and isLastPage always returns true.
 */
package com.lanrelor.rubik.article.task;

import android.app.Activity;

import com.lanrelor.rubik.article.MedinineNewsDetailActivity;
import com.lanrelor.rubik.article.model.ArticleDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class MedicineNewsDetailTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    public AppHttpRequest request;

    @Override
    public final Object parseResponse(JSONObject json) {

        JSONObject object = json.optJSONObject("news");
        // If news is absent, optJSONObject returns null and the model constructor throws
        // NullPointerException.
        ArticleDetailModel detail = new ArticleDetailModel(object);
        return detail;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The listener given to the constructor must be a MedinineNewsDetailActivity, or the cast
        // below throws.
        ArticleDetailModel model = (ArticleDetailModel) obj;
        ((MedinineNewsDetailActivity) listener).showArticleBody(model);
    }

    public MedicineNewsDetailTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "Z002002";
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
