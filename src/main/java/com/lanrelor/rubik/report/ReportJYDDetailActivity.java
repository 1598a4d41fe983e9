/*
 * Shows one assay report's detail in one of two layouts. onCreate binds the views, reads the list
 * entry from the intent extra "model" and sends request C010002 with its assay number. The parser
 * picks the general or the microbiology sub-object of the response by its "type" field and tags
 * the model with itemCount 1 or 2. onResult uses that tag to choose which report rows appear and
 * whether the item list is filled, then copies the shared header fields into the views.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.rubik.report.adapter.ListItemAssayInHospitalItemAdapter;
import com.lanrelor.rubik.report.model.JYDDetailModel;
import com.lanrelor.rubik.report.model.ListItemJYDModel;
import com.pelvofen.widget.LinearListView;

import org.json.JSONObject;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;
import zj.health.patient.ui.RequestBuilder$RequestParse;

public class ReportJYDDetailActivity extends BaseLoadingActivity {
    TextView nameView;
    TextView cardView;
    TextView numberView;
    TextView checkNameView;
    TextView checkDateView;
    TextView resultView;
    TextView conclusionView;
    TextView checkDoctorView;
    TextView checkTimeView;
    TextView reportRow1View;
    TextView reportRow2View;
    TextView reportRow3View;
    TextView checkTypeView;
    TextView checkSampleView;
    /**
     * Item list that onResult fills only when itemCount is 1.
     */
    LinearListView listView;
    ListItemJYDModel listItem;

    @Override
    public final void onResult(Object result) {
        JYDDetailModel model = (JYDDetailModel) result;
        // itemCount is set by the parser in onCreate: 1 for a general assay, 2 for anything else.
        if (model.itemCount == 1) {
            reportRow1View.setVisibility(View.VISIBLE);
            reportRow2View.setVisibility(View.VISIBLE);
            reportRow3View.setVisibility(View.VISIBLE);
            // Only the general assay has item rows, so the adapter is attached only in this
            // branch; in the other branch the list keeps whatever the layout gives it.
            listView.setAdapter(new ListItemAssayInHospitalItemAdapter(this, model.items));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            DisplayMetrics dm = new DisplayMetrics();
            ReportJYDDetailActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Converts 10 dp to pixels with rounding: at density 2.0, 10 * 2.0 + 0.5 = 20.5,
            // truncated to 20 px; at density 1.5 it gives 15.5, so 15 px.
            params.leftMargin = (int) (10 * dm.density + 0.5);
            params.rightMargin = (int) (10 * dm.density + 0.5);
            listView.setLayoutParams(params);
        } else {
            // Row 2 is left as the layout defines it, so only rows 1 and 3 are made visible here.
            reportRow1View.setVisibility(View.VISIBLE);
            reportRow3View.setVisibility(View.VISIBLE);
        }
        nameView.setText(model.patientName);
        cardView.setText(model.patientId);
        numberView.setText(model.assayNo);
        checkNameView.setText(model.assayName);
        checkDateView.setText(model.sendTime);
        checkTypeView.setText(model.jyType);
        checkSampleView.setText(model.sampleName);
        checkDoctorView.setText(model.auditDoctor);
        checkTimeView.setText(model.auditTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.layout_report_jyd_detail);
        nameView = (TextView) findViewById(R$id.tv_name);
        cardView = (TextView) findViewById(R$id.tv_card);
        numberView = (TextView) findViewById(R$id.tv_number);
        checkNameView = (TextView) findViewById(R$id.tv_check_name);
        checkDateView = (TextView) findViewById(R$id.tv_check_date);
        resultView = (TextView) findViewById(R$id.tv_result);
        conclusionView = (TextView) findViewById(R$id.tv_conclusion);
        checkDoctorView = (TextView) findViewById(R$id.tv_check_doctor);
        checkTimeView = (TextView) findViewById(R$id.tv_check_time);
        reportRow1View = (TextView) findViewById(R$id.tv_report_row1);
        reportRow2View = (TextView) findViewById(R$id.tv_report_row2);
        reportRow3View = (TextView) findViewById(R$id.tv_report_row3);
        checkTypeView = (TextView) findViewById(R$id.tv_check_type);
        checkSampleView = (TextView) findViewById(R$id.tv_check_sample);
        listView = (LinearListView) findViewById(R$id.report_report_jy_list_item);
        new HeaderView(this).setTitle(R$string.report_jyd_detail);
        // The intent must carry a ListItemJYDModel under "model"; if it is absent this is null and
        // reading assayNo on the next line throws.
        listItem = (ListItemJYDModel) getIntent().getSerializableExtra("model");
        new RequestBuilder(this).setCode("C010002").putParam("assay_no", listItem.assayNo).setParser(new RequestBuilder$RequestParse() {
            @Override
            public final Object parse(JSONObject json) {
                JYDDetailModel model;
                // type "1" carries a general assay, anything else a microbiology assay
                if ("1".equals(json.opt("type"))) {
                    model = new JYDDetailModel(json.optJSONObject("general_assay"));
                    model.itemCount = 1;
                } else {
                    // optJSONObject returns null when the key is missing or does not hold an
                    // object, and that null is passed to the constructor.
                    model = new JYDDetailModel(json.optJSONObject("mirco_assay"));
                    model.itemCount = 2;
                }
                return model;
            }
        }).execute();
    }
}
