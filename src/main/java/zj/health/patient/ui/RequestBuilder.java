/*
 * Fluent single-request builder: setCode sets the API name, putParam adds parameters, setParser
 * chooses how the response JSON is parsed, and execute sends the request. parseResponse delegates
 * to the parser, and onSuccess hands the result to the listener's onResult. It also implements
 * ListPagerRequestListener without paging, so the list fragments can use it as their pager.
 */
package zj.health.patient.ui;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;

public class RequestBuilder extends RequestCallBackAdapter implements ListPagerRequestListener {
    public AppHttpRequest request = new AppHttpRequest(activity, this);
    public RequestBuilder$RequestParse parser;
    private int defaultCode = 0;
    private int lastCode = -1;

    private RequestBuilder(Activity activity, Object listener) {
        super(activity, listener);
    }

    public RequestBuilder(Activity activity) {
        // The activity serves as listener, so it must implement OnLoadingDialogListener or the
        // cast in onSuccess throws ClassCastException.
        this(activity, activity);
    }

    public final RequestBuilder setCode(String code) {
        request.apiName = code;
        return this;
    }

    public final RequestBuilder putParam(String param, Object value) {
        request.add(param, value);
        return this;
    }

    public final RequestBuilder setParser(RequestBuilder$RequestParse parser) {
        this.parser = parser;
        return this;
    }

    @Override
    public final void onSuccess(Object result) {
        ((OnLoadingDialogListener) listener).onResult(result);
    }

    @Override
    public final Object parseResponse(JSONObject jsonObject) {
        // setParser must be called before a response arrives.
        if (parser == null) {
            throw new NullPointerException("parse");
        }
        return parser.parse(jsonObject);
    }

    @Override
    public final void execute() {
        request.request();
    }

    /**
     * No-op, so loadMore from the list fragments sends nothing.
     */
    @Override
    public final void loadMore() {

    }

    /**
     * Always false, so the paged fragments keep their indicator visible.
     */
    @Override
    public final boolean isLastPage() {
        return false;
    }

    /**
     * Returns defaultCode, which stays 0.
     */
    public final int getStartPage() {
        return defaultCode;
    }

    /**
     * Returns lastCode, which nothing in this class changes from -1.
     */
    @Override
    public final int getDefaultCode() {
        return lastCode;
    }
}
