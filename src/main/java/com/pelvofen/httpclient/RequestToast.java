/*
 * Single hook for showing one or more message strings from an Activity.
 */
package com.pelvofen.httpclient;

import android.app.Activity;

public interface RequestToast {
    void showToast(Activity context, String... str);
}
