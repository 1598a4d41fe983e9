/*
 * Runs a yes/no questionnaire one question per screen and maps the count of yes answers to one of
 * three result strings shown in ToolResultActivity. questionIndex and score carry the state: each
 * answer advances the index, and a yes also adds 1 to the score. The header shows the one-based
 * progress. After the final question, the result screen opens and this activity finishes.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.SimpleResGeter;

public class ToolHypertensionActivity extends BaseActivity implements View.OnClickListener {
    private int questionIndex;
    private int score;
    private String[] questions;
    private String[] results;
    private TextView titleView;
    private HeaderView headerView;
    private String headerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tool_hypertension);
        BK.findViewIn(this, R.id.btn_yes).setOnClickListener(this);
        BK.findViewIn(this, R.id.btn_no).setOnClickListener(this);
        titleView = (TextView) BK.findViewIn(this, R.id.tv_test_question_title);
        // The restore runs before questions[questionIndex] is read, so any index it sets decides
        // which question is shown first. onSaveInstanceState saves through the same Bundles
        // helper.
        Bundles.restoreInstanceState(this, savedInstanceState);
        questions = SimpleResGeter.getStringArray(this,
                R.array.tool_hypertension_test_questions);
        results = SimpleResGeter.getStringArray(this, R.array.tool_hypertension_test_result);
        titleView.setText(questions[questionIndex]);
        headerText = getString(R.string.tool_question, getProgressText());
        headerView = new HeaderView(this).setTitle(headerText);
    }

    private String getProgressText() {
        return (questionIndex + 1) + "/" + questions.length;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onClick(View v) {
        //is yes
        if (v.getId() == R.id.btn_yes) {
            score += 1;
            questionIndex++;
        } else if (v.getId() == R.id.btn_no) {
            questionIndex++;
        }

        // Only the two registered buttons reach onClick, and both advance the index, so each click
        // moves one question on.
        if (questionIndex >= questions.length) {
            String resultText = "";
            // Fewer than 3 yes answers selects results[0], 3 or 4 selects results[1], and 5 or
            // more selects results[2]; 4 yes answers therefore give results[1].
            if (score < 3) {
                resultText = results[0];
            } else if (score < 5) {
                resultText = results[1];
            } else {
                resultText = results[2];
            }
            Intent intent = new Intent(this, ToolResultActivity.class);
            intent.putExtra("result", resultText);
            startActivity(intent);
            this.finish();
        } else {
            titleView.setText(questions[questionIndex]);
            headerText = getString(R.string.tool_question, getProgressText());
            headerView.setTitle(headerText);
        }

    }
}
