/* Stand-in for com.baidu.navisdk.ui.util.TipTool (Baidu navigation SDK, not available): shows a tip as a toast. */
package com.baidu.navisdk.ui.util;

import android.content.Context;
import android.widget.Toast;

public final class TipTool {

    public static void onCreateToastDialog(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
