/*
 * Shows one check report's detail: onCreate binds the text views, reads the list entry passed in
 * the launching intent under "model", and sends request C010004 keyed by that entry's check number
 * and row id. The parser turns the response JSON into a JCDDetailModel, and onResult copies that
 * model's fields into the bound views. The views are bound before the request is sent so that they
 * exist when onResult fills them.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.widget.TextView;

import com.lanrelor.rubik.report.model.JCDDetailModel;
import com.lanrelor.rubik.report.model.ListItemJCDModel;

import org.json.JSONObject;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;
import zj.health.patient.ui.RequestBuilder$RequestParse;

public class ReportJCDDetailActivity extends BaseLoadingActivity {
    TextView nameView;
    TextView cardView;
    TextView numberView;
    TextView checkNameView;
    TextView checkDateView;
    TextView resultView;
    TextView conclusionView;
    TextView checkDoctorView;
    TextView checkTimeView;
    ListItemJCDModel listItem;

    @Override
    public final void onResult(Object result) {
        // The cast holds only for the JCDDetailModel built by the parser in onCreate; any other
        // object throws ClassCastException.
        JCDDetailModel model = (JCDDetailModel) result;
        nameView.setText(model.patientName);
        cardView.setText(model.patientId);
        numberView.setText(model.checkNo);
        checkNameView.setText(model.checkName);
        checkDateView.setText(model.checkTime);
        resultView.setText(model.result);
        conclusionView.setText(model.conclusion);
        checkDoctorView.setText(model.checkDoctor);
        checkTimeView.setText(model.checkTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.layout_report_jcd_detail);
        nameView = (TextView) findViewById(R$id.tv_name);
        cardView = (TextView) findViewById(R$id.tv_card);
        numberView = (TextView) findViewById(R$id.tv_number);
        checkNameView = (TextView) findViewById(R$id.tv_check_name);
        checkDateView = (TextView) findViewById(R$id.tv_check_date);
        resultView = (TextView) findViewById(R$id.tv_result);
        conclusionView = (TextView) findViewById(R$id.tv_conclusion);
        checkDoctorView = (TextView) findViewById(R$id.tv_check_doctor);
        checkTimeView = (TextView) findViewById(R$id.tv_check_time);
        new HeaderView(this).setTitle(R$string.report_jcd_detail);
        // The intent must carry a ListItemJCDModel under "model"; if it is absent this is null and
        // reading checkNo on the next line throws.
        listItem = (ListItemJCDModel) getIntent().getSerializableExtra("model");
        new RequestBuilder(this).setCode("C010004").putParam("check_no", listItem.checkNo).putParam("rowid", listItem.rowId).setParser(new RequestBuilder$RequestParse() {
            @Override
            public final Object parse(JSONObject json) {
                // The whole response object is wrapped as is, with no sub-object or type field
                // selected first.
                return new JCDDetailModel(json);
            }
        }).execute();
    }
}
