/*
 * Turns five radio-group answers into one of the tool_heptitesb_result strings and shows it in
 * ToolResultActivity. onCreate binds the groups and the submit button. onClick reduces each group
 * to 1 or 2 and matches the five values against a fixed chain of patterns. It then passes the
 * chosen text as the "result" extra and finishes.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.SimpleResGeter;

public class ToolHeptitesbActivity extends BaseActivity implements View.OnClickListener {
    RadioGroup groupA;

    RadioGroup groupB;

    RadioGroup groupC;

    RadioGroup groupD;

    RadioGroup groupE;

    /**
     * These start at 1, but every group's value is overwritten on each submit, so only the values
     * set in onClick decide the result.
     */
    private int answerA = 1;
    private int answerB = 1;
    private int answerC = 1;
    private int answerD = 1;
    private int answerE = 1;
    private String[] results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tool_heptitiesb);
        groupA = (RadioGroup) BK.findViewIn(this, R.id.tool_heptitesb_rg_a);
        groupB = (RadioGroup) BK.findViewIn(this, R.id.tool_heptitesb_rg_b);
        groupC = (RadioGroup) BK.findViewIn(this, R.id.tool_heptitesb_rg_c);
        groupD = (RadioGroup) BK.findViewIn(this, R.id.tool_heptitesb_rg_d);
        groupE = (RadioGroup) BK.findViewIn(this, R.id.tool_heptitesb_rg_e);
        results = SimpleResGeter.getStringArray(this, R.array.tool_heptitesb_result);
        new HeaderView(this).setTitle(getString(R.string.tool_heptitesb_title_header));
        BK.findViewIn(this, R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // A group counts as 1 only when its first child is checked; the second option and no
            // selection at all both count as 2. The layout must put a RadioButton first in each
            // group, or the cast fails.
            if (((RadioButton) groupA.getChildAt(0)).isChecked()) {
                answerA = 1;
            } else {
                answerA = 2;
            }
            if (((RadioButton) groupB.getChildAt(0)).isChecked()) {
                answerB = 1;
            } else {
                answerB = 2;
            }
            if (((RadioButton) groupC.getChildAt(0)).isChecked()) {
                answerC = 1;
            } else {
                answerC = 2;
            }
            if (((RadioButton) groupD.getChildAt(0)).isChecked()) {
                answerD = 1;
            } else {
                answerD = 2;
            }
            if (((RadioButton) groupE.getChildAt(0)).isChecked()) {
                answerE = 1;
            } else {
                answerE = 2;
            }
            String resultText = "";
            // The chain is tested top to bottom and the first match wins, so reordering branches
            // can change the result. Indexes do not follow pattern order, and results must hold at
            // least 21 entries because index 20 is read. For example, A=1, B=2, C=1, D=1, E=2
            // misses the first six branches, matches the seventh and gives results[4].
            if (answerA == 1 && answerB == 1 && answerC == 1 && answerD == 1 && answerE == 1) {
                resultText = results[0];
            } else if (answerA == 1 && answerB == 1 && answerC == 1 && answerD == 1 && answerE == 2) {
                resultText = results[1];
            } else if (answerA == 1 && answerB == 1 && answerC == 1 && answerD == 2 && answerE == 2) {
                resultText = results[2];
            } else if (answerA == 1 && answerB == 2 && answerC == 1 && answerD == 1 && answerE == 1) {
                resultText = results[10];
            } else if (answerA == 1 && answerB == 2 && answerC == 1 && answerD == 2 && answerE == 2) {
                resultText = results[11];
            } else if (answerA == 2 && answerB == 1 && answerC == 1 && answerD == 1 && answerE == 2) {
                resultText = results[3];
            } else if (answerA == 1 && answerB == 2 && answerC == 1 && answerD == 1 && answerE == 2) {
                resultText = results[4];
            } else if (answerA == 2 && answerB == 1 && answerC == 1 && answerD == 2 && answerE == 2) {
                resultText = results[12];
            } else if (answerA == 2 && answerB == 1 && answerC == 2 && answerD == 1 && answerE == 2) {
                resultText = results[13];
            } else if (answerA == 2 && answerB == 1 && answerC == 1 && answerD == 1 && answerE == 1) {
                resultText = results[5];
            } else if (answerA == 2 && answerB == 1 && answerC == 1 && answerD == 2 && answerE == 1) {
                resultText = results[6];
            } else if (answerA == 2 && answerB == 1 && answerC == 2 && answerD == 1 && answerE == 1) {
                resultText = results[14];
            } else if (answerA == 2 && answerB == 1 && answerC == 2 && answerD == 2 && answerE == 2) {
                resultText = results[7];
            } else if (answerA == 2 && answerB == 2 && answerC == 1 && answerD == 1) {
                resultText = results[8];
            } else if (answerA == 2 && answerB == 2 && answerC == 1 && answerD == 2) {
                resultText = results[15];
            } else if (answerA == 2 && answerB == 2 && answerC == 2 && answerD == 1 && answerE == 2) {
                resultText = results[16];
            } else if (answerA == 1 && answerB == 1 && answerC == 2 && answerD == 1 && answerE == 1) {
                resultText = results[9];
            } else if (answerA == 1 && answerB == 1 && answerC == 2 && answerD == 1 && answerE == 2) {
                resultText = results[17];
            } else if (answerA == 1 && answerB == 1 && answerC == 2 && answerD == 2 && answerE == 2) {
                resultText = results[18];
            } else if (answerA == 1 && answerB == 2 && answerC == 1 && answerD == 2 && answerE == 1) {
                resultText = results[19];
            } else if (answerA == 1 && answerB == 2 && answerC == 2 && answerD == 1) {
                resultText = results[15];
            } else if (answerA == 1 && answerB == 1 && answerC == 1 && answerD == 2 && answerE == 1) {
                resultText = results[20];
            } else {
                resultText = results[0];
            }

            Intent intent = new Intent(this, ToolResultActivity.class);
            intent.putExtra("result", resultText);
            startActivity(intent);
            this.finish();
        }

    }
}
