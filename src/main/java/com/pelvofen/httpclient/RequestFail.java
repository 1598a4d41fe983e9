/*
 * Single hook for reporting a failed request to the user from an Activity.
 */
package com.pelvofen.httpclient;

import android.app.Activity;

public interface RequestFail {
    void handleFailure(boolean isFinish, Activity context, int errno, String... errmes);
}
