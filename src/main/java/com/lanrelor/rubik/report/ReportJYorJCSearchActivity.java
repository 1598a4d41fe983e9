/*
 * Collects a patient name and card number for one report kind and forwards them to
 * ReportJYorJCListActivity. The "from" extra picks the title (1 for one kind, anything else for
 * the other) and is passed on unchanged. The submit button is enabled only while both fields are
 * non-empty, and one shared TextWatcher re-checks this after every edit to either field.
 */
package com.lanrelor.rubik.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import zj.health.patient.HeaderView;

public class ReportJYorJCSearchActivity extends Activity {

    Button submitButton;

    EditText nameEdit;
    EditText cardEdit;

    int reportType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_report_jcd_jyd_serach);

        reportType = getIntent().getIntExtra("from", 0);
        if (reportType == 1) {
            new HeaderView(this).setTitle(R.string.report_jcd_search);
        } else {
            new HeaderView(this).setTitle(R.string.report_jyd_search);
        }

        submitButton = (Button) findViewById(R.id.submit);
        nameEdit = (EditText) findViewById(R.id.et_report_serach_name);
        cardEdit = (EditText) findViewById(R.id.et_report_serach_card);

        // Set once before the watchers are attached, so the button starts in the right state
        // (disabled when both fields start empty).
        submitButton.setEnabled(isInputComplete());

        final TextWatcher listener = new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                submitButton.setEnabled(isInputComplete());
            }
        };

        nameEdit.addTextChangedListener(listener);
        cardEdit.addTextChangedListener(listener);

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportJYorJCSearchActivity.this, ReportJYorJCListActivity.class);
                intent.putExtra("from", reportType);
                // Text is sent exactly as typed, without trimming.
                intent.putExtra("name", nameEdit.getText().toString());
                intent.putExtra("card", cardEdit.getText().toString());
                startActivity(intent);
            }
        });
    }

    final boolean isInputComplete() {
        // TextUtils.isEmpty is true only for null or zero length, so a field holding just spaces
        // counts as filled.
        return !TextUtils.isEmpty(nameEdit.getText()) && !TextUtils.isEmpty(cardEdit.getText());
    }

}
