/*
 * Disease lookup home screen: a list of category labels loaded from a string array, where each row
 * opens a fixed screen, and a search bar that passes the typed text to the search screen. onCreate
 * wires up the header, search bar and list, with this activity acting as both listeners. The row
 * order in the array resource must match ROWS one for one.
 */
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
 * 疾病查询 主Activity: 各行 (R.array.disease_category) 依次打开的页面, 搜索框打开疾病搜索
 */
public class DiseaseMainActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        OnSearchListener {

    /**
     * Indexed by row position: 0 is the common list, 1 by body, 2 by department. A fourth array
     * entry would make its tap throw ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] ROWS = {DiseaseCommonListActivity.class, DiseaseBodyListActivity.class,
            DiseaseDepartFristListActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_search_listview);
        new HeaderView(this).setTitle(R.string.disease_title);
        new CustomSearchView(this).setHint(R.string.disease_search_tip).setSearchListener(this);

        StringFactroyAdapter adapter = new StringFactroyAdapter(this);
        adapter.addItems(ArrayResLoadUitls.loadTextCategories(this, R.array.disease_category));
        ListView listView = BK.findViewIn(this, R.id.list_view);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onSearch(String key) {
        // The query travels as the "keyword" string extra.
        startActivity(new Intent(this, DiseaseSearchActivity.class).putExtra("keyword", key));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, tapping position 1 starts DiseaseBodyListActivity.
        startActivity(new Intent(this, ROWS[position]));
    }
}
