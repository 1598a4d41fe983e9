/*
 * Computes body-mass index from a typed height and weight and opens ToolResultActivity with the
 * matching verdict text. onCreate binds the two fields and the submit button. onClick validates
 * the input, computes the index and passes the chosen string as the "result" extra. It then
 * finishes this activity, so going back skips the form.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

public class ToolBMIActivity extends BaseActivity implements View.OnClickListener {
    EditText height;
    EditText weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tool_bmi);
        height = (EditText) BK.findViewIn(this, R.id.tool_bmi_edt_high);
        weight = (EditText) BK.findViewIn(this, R.id.tool_bmi_edt_weight);
        new HeaderView(this).setTitle(getString(R.string.tool_bmi_selftest));
        BK.findViewIn(this, R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            String high1 = height.getText().toString().trim();
            String weight1 = weight.getText().toString().trim();
            // Empty fields are checked before parsing so that each one gets its own message; a
            // non-numeric value instead falls through to the catch below.
            if (high1.length() == 0) {
                Toaster.showLongToastResId(this, R.string.tool_bmi_input_nohigh);
                return;
            }
            if (weight1.length() == 0) {
                Toaster.showLongToastResId(this, R.string.tool_bmi_input_noweight);
                return;
            }

            float high, weights;
            try {
                high = Float.parseFloat(high1);
                weights = Float.parseFloat(weight1);
            } catch (NumberFormatException e) {
                Toaster.showLongToastResId(this, R.string.tool_bmi_input_wrong);
                return;
            }
            // Accepts height from 100 to 250 and weight from 30 to 120, both inclusive; anything
            // outside these ranges shows the same wrong-input message as a parse failure.
            if (high < 100 || high > 250 || weights < 30 || weights > 120) {
                Toaster.showLongToastResId(this, R.string.tool_bmi_input_wrong);
                return;
            }

            // Height is taken as centimetres and converted to metres, then weight is divided by it
            // twice: a height of 170 and a weight of 65 give 65 / 1.7 / 1.7, about 22.5.
            high = high / 100;
            float bmi = weights / high / high;
            String resultText = "";
            // The bands are tested in order, so the second branch only sees values from 18.5
            // upward. 22.5 picks result_2, exactly 24 still picks result_2, 25 picks result_3, and
            // 28 or more picks result_4.
            if (bmi < 18.5) {
                resultText = getApplicationContext().getString(R.string.tool_bmi_result_1);
            } else if (bmi >= 18 && bmi <= 24) {
                resultText = getApplicationContext().getString(R.string.tool_bmi_result_2);
            } else if (bmi > 24 && bmi < 28) {
                resultText = getApplicationContext().getString(R.string.tool_bmi_result_3);
            } else {
                resultText = getApplicationContext().getString(R.string.tool_bmi_result_4);
            }
            Intent intent = new Intent(this, ToolResultActivity.class);
            intent.putExtra("result", resultText);
            startActivity(intent);
            this.finish();
        }

    }

}
