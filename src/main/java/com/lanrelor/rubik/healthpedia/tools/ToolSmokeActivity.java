/*
 * Estimates a dose figure from years of smoking, daily amount and the kind of smoking chosen.
 * onClick checks both inputs for presence, number format and range, and shows a toast and stops at
 * the first problem. If all checks pass, it builds a sentence from three string resources around
 * the computed value, hands it to ToolResultActivity and finishes.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.SimpleResGeter;
import zj.health.patient.utils.Toaster;

public class ToolSmokeActivity extends BaseActivity implements View.OnClickListener {
  EditText timeInput, amountInput;
  RadioButton heavyRadio, normalRadio, lightRadio;
  /**
   * Static, but reloaded from resources on every onCreate, so they follow the current locale.
   */
  private static String resultTitle1, resultTitle2, resultTitle3;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_tool_smoke);
    timeInput = (EditText) BK.findViewIn(this, R.id.tool_smoke_edt_time);
    amountInput = (EditText) BK.findViewIn(this, R.id.tool_smoke_edt_acount);
    heavyRadio = (RadioButton) BK.findViewIn(this, R.id.tool_smoke_ra_h);
    normalRadio = (RadioButton) BK.findViewIn(this, R.id.tool_smoke_ra_n);
    lightRadio = (RadioButton) BK.findViewIn(this, R.id.tool_smoke_ra_l);
    BK.findViewIn(this, R.id.submit).setOnClickListener(this);
    resultTitle1 = SimpleResGeter.getString(this, R.string.tool_smoke_result_title_1);
    resultTitle2 = SimpleResGeter.getString(this, R.string.tool_smoke_result_title_2);
    resultTitle3 = SimpleResGeter.getString(this, R.string.tool_smoke_result_title_3);
    new HeaderView(this).setTitle(getString(R.string.tool_smoke_selftest));
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.submit) {
      String time = timeInput.getText().toString().trim();
      String amount = amountInput.getText().toString().trim();
      // Empty input is checked before parsing so that each field gets its own message.
      if (time.length() == 0) {
        Toaster.showLongToastResId(this, R.string.tool_smoke_input_notime);
      } else if (amount.length() == 0) {
        Toaster.showLongToastResId(this, R.string.tool_smoke_input_noacount);
      } else {
        Float years = null, dayAmount;
        try {
          years = Float.parseFloat(time);
          dayAmount = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
          // years is still null only if the first parse failed, which tells which field to blame.
          Toaster.showLongToastResId(this, years == null ? R.string.tool_smoke_input_notime : R.string.tool_smoke_input_noacount);
          return;
        }
        // Years must lie in 0 to 90 and the daily amount in 0 to 60, with both ends allowed.
        if ((years > 90) || (years < 0)) {
          Toaster.showLongToastResId(this, R.string.tool_smoke_input_wrongtime);
        } else if (dayAmount < 0) {
          Toaster.showLongToastResId(this, R.string.tool_smoke_input_wrongacount_1);
        } else if (dayAmount > 60) {
          Toaster.showLongToastResId(this, R.string.tool_smoke_input_wrongacount_2);
        } else {
          // Weight factor depends on the selected kind of smoking
          int toxicity = 1;
          if (heavyRadio.isChecked()) {
            toxicity = 11;
          }
          if (normalRadio.isChecked()) {
            toxicity = 7;
          }
          if (lightRadio.isChecked()) {
            toxicity = 5;
          }
          // Example: 10 years, 20 a day and heavy gives 11 * (10*365*20/60) / 24, which is about
          // 557.64.
          Float accumulatedDose = toxicity * (years * 365 * dayAmount / 60) / 24;
          // The Float is appended through its toString, so the value keeps all its decimal digits.
          String result = resultTitle1 + resultTitle2 + accumulatedDose + resultTitle3;
          Intent intent = new Intent(this, ToolResultActivity.class);
          intent.putExtra("result", result);
          startActivity(intent);
          finish();
        }
      }
    }
  }
}
