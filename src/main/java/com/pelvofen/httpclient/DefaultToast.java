/*
 * Shows the first string as a short toast only if the activity is non-null and that string is
 * non-empty; str needs at least one element.
 */
package com.pelvofen.httpclient;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 默认消息显示消息
 */
public class DefaultToast implements RequestToast {
    @Override
    public final void showToast(Activity mcontext, String... str) {
        if (mcontext != null && !TextUtils.isEmpty(str[0])) {
            Toast.makeText(mcontext, str[0], Toast.LENGTH_SHORT).show();
        }
    }
}
