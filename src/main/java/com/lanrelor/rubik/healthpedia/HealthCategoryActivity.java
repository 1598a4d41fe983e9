/*
 * Shows the top-level health categories in a list and opens the matching screen when a row is
 * tapped. The rows come from three parallel array resources for type, text and image. onItemClick
 * maps a row's position to an activity, so the order of those arrays must match the switch.
 */
package com.lanrelor.rubik.healthpedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.disease.DiseaseMainActivity;
import com.lanrelor.rubik.disease.activity.byletter.DiseaseLetterActivity;
import com.lanrelor.rubik.healthpedia.assay.AssayCategoryActivity;
import com.lanrelor.rubik.healthpedia.fristaid.FristAidFristListActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolListActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineActivity;
import com.lanrelor.rubik.medicine.MedicineMainListActivity;
import com.lanrelor.rubik.medicine.activity.byletter.MedicineLetterActivity;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.ListIemCategoryAdapter;
import zj.health.patient.utils.ArrayResLoadUitls;

/**
 * 健康百科 主Activity
 */
public class HealthCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ListView listView;
    private ListIemCategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);

        // The list view must exist in layout_top_listview, because the click listener and the
        // adapter are both set on it below.
        listView = BK.findViewIn(this, R.id.list_view);

        HeaderView headerView = new HeaderView(this);
        headerView.showHomeButton().setTitle(R.string.health_padia_title_text);

        listView.setOnItemClickListener(this);
        // Each category is built from the same index of the type, text and image arrays. The order
        // of the resulting list is the position numbering that onItemClick relies on.
        ArrayList list = ArrayResLoadUitls.loadIconCategories(getApplicationContext(),R.array.health_padia_category_type,R.array.health_padia_category_text,R.array.health_padia_category_image);

        adapter = new ListIemCategoryAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        switch (position) {
            case 0:
                // When AppConfig.forceUpdate is set, the disease row and the medicine row open
                // their by-letter screens instead of the main lists.
                if(AppConfig.forceUpdate) {
                    intent  = new Intent(this, DiseaseLetterActivity.class);
                }else{
                intent = new Intent(this, DiseaseMainActivity.class);}
                break;
            case 1:
                if(AppConfig.forceUpdate){
                    intent = new Intent(this, MedicineLetterActivity.class);

                }else{
                intent = new Intent(this, MedicineMainListActivity.class);}
                break;
            case 2:
                intent = new Intent(this, FristAidFristListActivity.class);
                break;
            case 3:
                   intent = new Intent(this, AssayCategoryActivity.class);
                break;
            case 4:
                    intent=new Intent(this, ToolListActivity.class);
                break;
            case 5:
                intent=new Intent(this, VaccineActivity.class);
                break;
        }
        // Positions past 5 leave intent null, so a tap on such a row starts nothing.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
