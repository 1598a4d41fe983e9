/*
 * Entry screen with two icons that both open ReportJYorJCSearchActivity, passing "from" as 1 for
 * iv_jcd and 2 for iv_jyd. The activity itself is the click listener for both icons.
 */
package com.lanrelor.rubik.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import zj.health.patient.HeaderView;

public class ReportSearchActivity extends Activity implements View.OnClickListener {

    ImageView jcdIcon;
    ImageView jydIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_report_main);
        new HeaderView(this).setTitle(R.string.report_title).showHomeButton();

        jcdIcon = (ImageView) findViewById(R.id.iv_jcd);
        jydIcon = (ImageView) findViewById(R.id.iv_jyd);
        jcdIcon.setOnClickListener(this);
        jydIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls through with no action.
        int id = v.getId();
        if (id == R.id.iv_jcd) {
            Intent intent = new Intent(this, ReportJYorJCSearchActivity.class);
            intent.putExtra("from", 1);
            startActivity(intent);
        } else if (id == R.id.iv_jyd) {
            Intent intent2 = new Intent(this, ReportJYorJCSearchActivity.class);
            intent2.putExtra("from", 2);
            startActivity(intent2);
        }
    }

}
