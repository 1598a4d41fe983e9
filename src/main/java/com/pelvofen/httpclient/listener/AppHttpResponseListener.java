/*
 * Exposes a parsed response as an integer code, message, body text and JSON object.
 */
package com.pelvofen.httpclient.listener;

import org.json.JSONObject;

public interface AppHttpResponseListener {
    int getCode();

    String getMessage();

    String getBody();

    JSONObject getJson();
}
