/*
 * Estimates a due date by adding 280 days to the date chosen on a wheel picker and shows it in
 * ToolResultActivity. onClick parses the picker's time through DateUtils and rejects a date later
 * than now. It then appends the formatted result to a prefix string and finishes this screen.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrelor.rubik.healthpedia.R;
import com.pelvofen.widget.date.WheelDatePicker;

import java.util.Calendar;
import java.util.Date;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.DateUtils;
import zj.health.patient.utils.Toaster;

public class ToolChildbrithActivity extends BaseActivity implements View.OnClickListener {
    WheelDatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tool_childbrith);
        datePicker = (WheelDatePicker) BK.findViewIn(this, R.id.vaccine_wheel_date_picker);
        new HeaderView(this).setTitle(getString(R.string.tool_childbrith_selftest));
        BK.findViewIn(this, R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            Date now = new Date();
            Date lm = DateUtils.parseDate(datePicker.getTime());
            // Only a date strictly after the current moment is refused; today or any past date
            // goes on to the calculation.
            if (now.before(lm)) {
                Toaster.showLongToastResId(this, R.string.tool_childbrith_input_wrong);
                return;
            }
            StringBuilder resultText = new StringBuilder(getString(R.string.tool_pre_production_period));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(lm);
            // Calendar.add carries over into the month and year, so a date late in one year yields
            // a date in the following year.
            calendar.add(Calendar.DAY_OF_YEAR, +280);
            resultText.append(DateUtils.formatDate(calendar.getTime()));

            Intent intent = new Intent(this, ToolResultActivity.class);
            intent.putExtra("result", resultText.toString());
            startActivity(intent);
            this.finish();
        }
    }
}
