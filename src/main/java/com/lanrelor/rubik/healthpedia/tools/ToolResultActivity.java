/*
 * Shows one result string passed in by a self-test screen, under a fixed header title.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.os.Bundle;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class ToolResultActivity extends BaseActivity {
  TextView resultView;

  /**
   * Package-private so that ToolResultActivity$$Icicle can read and write it directly.
   */
  String result;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_tool_result);
    BK.bindActivity(this);

    resultView = (TextView) BK.findViewIn(this, R.id.tool_result_tv);

    // On first creation the text comes from the "result" extra; after recreation it comes from the
    // saved bundle, so it survives a configuration change.
    if (savedInstanceState == null) {
      result = getIntent().getStringExtra("result");
    } else {
      Bundles.restoreInstanceState(this, savedInstanceState);
    }
    resultView.setText(result);
    HeaderView header = new HeaderView(this);
    header.setTitle(R.string.tool_result);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundles.saveInstanceState(this, outState);
  }
}
