/*
 * Computes the waist-to-hip ratio from two whole-number inputs and maps it to one of four result
 * strings. The cut-offs differ for the man option and for anything else. Bad or out-of-range input
 * shows a toast; a valid result is sent to ToolResultActivity and the screen finishes.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.SimpleResGeter;
import zj.health.patient.utils.Toaster;

public class ToolWHRActivity extends BaseActivity implements View.OnClickListener {
  private EditText waistlineInput;
  private EditText hiplineInput;
  private RadioButton manRadio;
  private String[] results;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_tool_whr);
    new HeaderView(this).setTitle(R.string.tool_whr_selftest);
    waistlineInput = (EditText) BK.findViewIn(this, R.id.tool_whr_edt_waistline);
    hiplineInput = (EditText) BK.findViewIn(this, R.id.tool_whr_edt_hipline);
    manRadio = (RadioButton) BK.findViewIn(this, R.id.rb_man);
    BK.findViewIn(this, R.id.submit).setOnClickListener(this);

    // Saved state goes through Bundles on save and on restore.
    Bundles.restoreInstanceState(this, savedInstanceState);

    results = SimpleResGeter.getStringArray(this, R.array.tool_whr_test_result);

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundles.saveInstanceState(this, outState);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.submit) {
      try {
        // Integer.valueOf throws NumberFormatException on empty or non-integer text, which the
        // catch below turns into the same toast.
        int waistline = Integer.valueOf(waistlineInput.getText().toString());
        int hipline = Integer.valueOf(hiplineInput.getText().toString());
        // Both measurements must lie in 1 to 200, which also rules out dividing by zero.
        if (waistline <= 0 || waistline > 200 || hipline <= 0 || hipline > 200) {
          Toaster.showToastResId(this, R.string.tool_whr_wrong_input);
        } else {
          // The cast makes this floating-point division; for example, 80 and 100 give 0.8.
          float whr = (float) waistline / hipline;
          String result = "";
          if (manRadio.isChecked()) {
            // Man: below 0.85 gives results[0], 0.85 up to 0.91 gives results[1], and anything
            // higher gives results[2]; so 0.8 gives results[0].
            if (whr < 0.85) {
              result = results[0];
            } else if (whr > 0.84 && whr < 0.91) {
              result = results[1];
            } else if (whr > 0.90) {
              result = results[2];
            }
          } else {
            // Otherwise: below 0.67 gives results[0], up to 0.81 gives results[1], up to 0.86
            // gives results[3], and above that gives results[2]; so 0.8 gives results[1].
            if (whr < 0.67) {
              result = results[0];
            } else if (whr > 0.66 && whr < 0.81) {
              result = results[1];
            } else if (whr > 0.80 && whr < 0.86) {
              result = results[3];
            } else if (whr > 0.85) {
              result = results[2];
            }
          }
          Intent intent = new Intent(this, ToolResultActivity.class);
          intent.putExtra("result", result);
          startActivity(intent);
          finish();
        }
      } catch (Exception e) {
        Toaster.showToastResId(this, R.string.tool_whr_wrong_input);
      }
    }
  }
}
