/*
 * A menu screen of eight image views, each of which opens one self-test activity. onCreate
 * registers this activity as the click listener on every view, and onClick turns the clicked
 * view's id into an explicit Intent for the matching tool screen.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * Every tool entry is handled in one listener, so adding a tool means both registering its view in
 * onCreate and adding a branch in onClick.
 */
public class ToolListActivity extends BaseActivity implements View.OnClickListener {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_tool_list);
    HeaderView header = new HeaderView(this);
    header.setTitle(R.string.tool_title);
    // findViewIn looks views up in this activity's content, so it must come after setContentView.
    BK.findViewIn(this, R.id.iv_tool_bmi).setOnClickListener(this);
    BK.findViewIn(this, R.id.iv_tool_childbrith).setOnClickListener(this);
    BK.findViewIn(this, R.id.iv_tool_fattyliver).setOnClickListener(this);
    BK.findViewIn(this, R.id.iv_tool_hepatitisb).setOnClickListener(this);
    BK.findViewIn(this, R.id.iv_tool_hypertension).setOnClickListener(this);
    BK.findViewIn(this, R.id.iv_tool_prostatitis).setOnClickListener(this);
    BK.findViewIn(this, R.id.iv_tool_smoke).setOnClickListener(this);
    BK.findViewIn(this, R.id.iv_tool_whr).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    // One Intent is built for each click, and only the branch that matches the id sets its target
    // class and starts it; an id with no branch starts nothing.
    Intent intent = new Intent();
    if (viewId == R.id.iv_tool_bmi) {
      intent.setClass(this, ToolBMIActivity.class);
      startActivity(intent);
    } else if (viewId == R.id.iv_tool_childbrith) {
      intent.setClass(this, ToolChildbrithActivity.class);
      startActivity(intent);
    } else if (viewId == R.id.iv_tool_fattyliver) {
      intent.setClass(this, ToolFattyLiverActivity.class);
      startActivity(intent);
    } else if (viewId == R.id.iv_tool_hepatitisb) {
      intent.setClass(this, ToolHeptitesbActivity.class);
      startActivity(intent);
    } else if (viewId == R.id.iv_tool_hypertension) {
      intent.setClass(this, ToolHypertensionActivity.class);
      startActivity(intent);
    } else if (viewId == R.id.iv_tool_prostatitis) {
      intent.setClass(this, ToolProstatitisActivity.class);
      startActivity(intent);
    } else if (viewId == R.id.iv_tool_smoke) {
      intent.setClass(this, ToolSmokeActivity.class);
      startActivity(intent);
    } else if (viewId == R.id.iv_tool_whr) {
      intent.setClass(this, ToolWHRActivity.class);
      startActivity(intent);
    }
  }
}
