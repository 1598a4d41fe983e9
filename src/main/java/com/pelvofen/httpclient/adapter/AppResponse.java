/*
 * Carries a raw HTTP response: the status code kept as a string, the status message, the body text
 * and the headers, in protected fields.
 */
package com.pelvofen.httpclient.adapter;

import java.util.Map;

public class AppResponse {
    protected String code;
    protected String message;
    protected String body;
    protected Map headers;

    public AppResponse() {
    }

    public AppResponse(String code, String message, String body, Map headers) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.headers = headers;
    }
}
