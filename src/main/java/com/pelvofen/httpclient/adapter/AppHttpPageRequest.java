/*
 * Paged variant of AppHttpRequest. request() sends a copy of the shared params plus the next page
 * number and the page size. onResponse then advances the page counter and recomputes from the
 * reply's total whether more pages remain. refresh() resets the counter so the next send asks for
 * the first page again.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页接口请求: 每次 request() 取下一页 (page_no 从 1 起, page_size 20), refresh() 从第一页重取
 */
public class AppHttpPageRequest extends AppHttpRequest {

    private static final int PAGE_SIZE = 20;

    private int pageNo;
    private volatile boolean more = true;

    public AppHttpPageRequest(Activity activity, RequestCallback callback) {
        super(activity, callback);
    }

    @Override
    public final void request() {
        try {
            // Copying params keeps page_no and page_size out of the shared object, so later add()
            // calls and later pages start from the caller's keys only.
            JSONObject pageParams = new JSONObject(params.toString());
            pageParams.put("page_no", pageNo + 1);
            pageParams.put("page_size", PAGE_SIZE);
            send(pageParams);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void refresh() {
        pageNo = 0;
        more = true;
        request();
    }

    public final boolean hasMore() {
        return more;
    }

    @Override
    protected final void onResponse(JSONObject json) {
        pageNo++;
        // Example with total 45: after page 1, 20 < 45 keeps more true; after page 3, 60 < 45
        // fails and more becomes false. A missing total counts as 0.
        more = pageNo * PAGE_SIZE < json.optInt("total");
    }
}
