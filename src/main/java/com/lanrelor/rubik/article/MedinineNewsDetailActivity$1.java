/*
 * Click handler that opens a fixed download URL with an ACTION_VIEW intent started from the owning
 * MedinineNewsDetailActivity, leaving the system to choose the handling app.
 */
package com.lanrelor.rubik.article;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MedinineNewsDetailActivity$1 implements View.OnClickListener {
    final MedinineNewsDetailActivity activity;

    MedinineNewsDetailActivity$1(MedinineNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("https://download.example/app.apk");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
