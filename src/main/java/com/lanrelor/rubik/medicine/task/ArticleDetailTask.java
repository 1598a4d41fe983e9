/*
 * Fetches a single article's detail in one request and passes the parsed model to the article
 * detail screen. The constructor binds a request to this callback and sets its API name. execute
 * sends the request, parseResponse wraps the response's "article" object in an ArticleDetailModel,
 * and onSuccess casts the listener to ArticleDetailActivity and calls showDetail. Paging is
 * switched off: loadMore does nothing and isLastPage reports true.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.medicine.activity.article.ArticleDetailActivity;
import com.lanrelor.rubik.medicine.model.ArticleDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * 文章详情
 */
public class ArticleDetailTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    public ArticleDetailTask(Activity a, Object o) {
        super(a, o);
        request = new AppHttpRequest(a, this);
        request.apiName = "api.article.new.detail";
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
    public final Object parseResponse(JSONObject data) {
        JSONObject resultDate = data.optJSONObject("article");
        return new ArticleDetailModel(resultDate);
    }

    @Override
    public final void onSuccess(Object result) {
        ArticleDetailModel model = (ArticleDetailModel) result;
        ((ArticleDetailActivity) listener).showDetail(model);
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
        // There is only one result, so the pager never asks for a further page.
        return true;

    }

    public AppHttpRequest request;

}
