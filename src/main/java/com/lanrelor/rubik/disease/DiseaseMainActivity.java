package com.lanrelor.rubik.disease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.rubik.disease.activity.bybody.DiseaseBodyListActivity;
import com.lanrelor.rubik.disease.activity.bycommon.DiseaseCommonListActivity;
import com.lanrelor.rubik.disease.activity.bydepart.DiseaseDepartFristListActivity;
import com.lanrelor.rubik.disease.activity.search.DiseaseSearchActivity;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView.OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.StringFactroyAdapter;
import zj.health.patient.utils.ArrayResLoadUitls;

/**
 * 疾病查询 主Activity
 */
public class DiseaseMainActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        OnSearchListener {

    private StringFactroyAdapter adapter;

    private CustomSearchView searchView;

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_search_listview);
        BK.bindActivity(this);
        listView = (ListView) BK.findViewIn(this, R.id.list_view);
        new HeaderView(this).setTitle(R.string.disease_title);

        searchView = new CustomSearchView(this);
        searchView.setSearchButtonVisible(false)
                .setHint(R.string.disease_search_tip)
                .setSearchListener(this);

        adapter = new StringFactroyAdapter(this);
        adapter.addItems(ArrayResLoadUitls.loadTextCategories(this, R.array.disease_category));

        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onSearch(String key) {
        Intent intent = new Intent(this, DiseaseSearchActivity.class);
        intent.putExtra("keyword", key);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(this, DiseaseCommonListActivity.class);
                break;
            case 1:
                intent = new Intent(this, DiseaseBodyListActivity.class);
                break;
            case 2:
                intent = new Intent(this, DiseaseDepartFristListActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }

    }
}
