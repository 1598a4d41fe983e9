/*
 * Shows a patient's report list of one of two kinds, chosen by the "from" extra. Value 1 sends
 * request code C010003 and parses its "checkList" entries as ListItemJCDModel; any other value
 * sends C010001 and parses "assayList" as ListItemJYDModel. Both requests pass the card and name
 * extras as patient_id and patient_name. onResult picks the adapter from the type of the first
 * loaded item, and tapping a row opens the matching detail activity with that row's model under
 * "model".
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.rubik.report.adapter.ListItemJCDAdapter;
import com.lanrelor.rubik.report.adapter.ListItemJYDAdapter;
import com.lanrelor.rubik.report.model.ListItemJCDModel;
import com.lanrelor.rubik.report.model.ListItemJYDModel;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class ReportJYorJCListActivity extends BaseLoadingActivity {

    ListView listView;

    int reportType;

    String patientName;
    String patientCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_report_jcd_jyd_serach_list);
        listView = (ListView) findViewById(R.id.lv_content);

        // A missing extra gives 0, which takes the else branch just as the value 2 from
        // ReportSearchActivity does.
        reportType = getIntent().getIntExtra("from", 0);
        patientName = getIntent().getStringExtra("name");
        // Name and card stay null if the starting intent lacks them, and are passed to the request
        // as they are.
        patientCard = getIntent().getStringExtra("card");

        if (reportType == 1) {
            new HeaderView(this).setTitle(R.string.report_jcd_list);
            new RequestPagerBuilder(this)
                    .setUrl("C010003")
                    .addParam("patient_id", patientCard)
                    .addParam("patient_name", patientName)
                    .setListParser("checkList", ListItemJCDModel.class)
                    .execute();
        } else {
            new HeaderView(this).setTitle(R.string.report_jyd_list);
            new RequestPagerBuilder(this)
                    .setUrl("C010001")
                    .addParam("patient_id", patientCard)
                    .addParam("patient_name", patientName)
                    .setListParser("assayList", ListItemJYDModel.class)
                    .execute();
        }
    }

    @Override
    public final void onResult(Object result) {
        // The unchecked cast accepts any ArrayList; element types are checked only by the per-item
        // casts below.
        @SuppressWarnings("unchecked")
        ArrayList<Object> data = (ArrayList<Object>) result;
        // A null or empty result sets no adapter and no click listener, so the list stays blank.
        if (data != null && data.size() != 0) {
            // The type of the first item tells which kind of report list was loaded
            if (data.get(0) instanceof ListItemJCDModel) {
                ArrayList<ListItemJCDModel> itemJCDs = new ArrayList<ListItemJCDModel>();

                // Every item is cast to the first item's type, so a list mixing both model types
                // would throw ClassCastException here.
                for (int i = 0; i < data.size(); i++) {
                    itemJCDs.add((ListItemJCDModel) data.get(i));
                }
                listView.setAdapter(new ListItemJCDAdapter(this, itemJCDs));

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The cast relies on the adapter handing back the ListItemJCDModel objects
                        // it was given. putExtra with a model object compiles only if the model is
                        // Serializable or Parcelable.
                        ListItemJCDModel model = (ListItemJCDModel) parent.getItemAtPosition(position);
                        Intent intent = new Intent(ReportJYorJCListActivity.this, ReportJCDDetailActivity.class);
                        intent.putExtra("model", model);
                        startActivity(intent);
                    }
                });
            } else {
                ArrayList<ListItemJYDModel> itemJYDs = new ArrayList<ListItemJYDModel>();
                for (int i = 0; i < data.size(); i++) {
                    itemJYDs.add((ListItemJYDModel) data.get(i));
                }

                listView.setAdapter(new ListItemJYDAdapter(this, itemJYDs));

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Same as the other branch, but with ListItemJYDModel rows and
                        // ReportJYDDetailActivity as the target.
                        ListItemJYDModel model = (ListItemJYDModel) parent.getItemAtPosition(position);
                        Intent intent = new Intent(ReportJYorJCListActivity.this, ReportJYDDetailActivity.class);
                        intent.putExtra("model", model);
                        startActivity(intent);
                    }
                });
            }
        }
    }

}
