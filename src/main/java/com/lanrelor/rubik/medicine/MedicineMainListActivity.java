/*
 * Shows a searchable menu of medicine topics and opens a different screen for each choice.
 * onCreate builds the layout, header title and a search box with its button hidden, then fills the
 * list from a string array resource. A submitted search and a tapped row each start another
 * activity, so the row order in that array must match the position cases in onItemClick.
 */
package com.lanrelor.rubik.medicine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.rubik.medicine.activity.article.ArticleListActivity;
import com.lanrelor.rubik.medicine.activity.byclass.MedicineClassListActivity;
import com.lanrelor.rubik.medicine.activity.bycommon.MedicineTopListActivity;
import com.lanrelor.rubik.medicine.activity.byfirstaid.MedicineFirstAidListActivity;
import com.lanrelor.rubik.medicine.activity.search.MedicineSearchActivity;
import com.lanrelor.rubik.medicine.adapter.StringFactroyAdapter;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView.OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.ArrayResLoadUitls;

public class MedicineMainListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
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
        new HeaderView(this).setTitle(R.string.medicine_title);

        searchView = new CustomSearchView(this);
        // The empty-input message, listener and hint are set on the view returned by this call.
        CustomSearchView view = searchView.setSearchButtonVisible(false);
        view.emptyToastResId = R.string.medicine_search_tip;
        view.searchListener = this;
        view.setHint(R.string.medicine_search_tip);

        adapter = new StringFactroyAdapter(this);
        // Each array entry becomes one row, and its index is the position onItemClick switches on.
        adapter.addItems(ArrayResLoadUitls.loadTextCategories(this, R.array.drug_category));

        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onSearch(String key) {
        // The search text is forwarded unchanged under the extra "keyword".
        Intent intent = new Intent(this, MedicineSearchActivity.class);
        intent.putExtra("keyword", key);
        startActivity(intent);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = null;
        // Only positions 0 to 3 map to a screen; any other position leaves intent null, so the tap
        // does nothing.
        switch (position) {
            case 0:
                intent = new Intent(this, MedicineTopListActivity.class);
                break;
            case 1:
                intent = new Intent(this, MedicineClassListActivity.class);
                break;
            case 2:
                intent = new Intent(this, ArticleListActivity.class);
                // The article list is opened with the fixed category id 3, and its title comes
                // from a localized string rather than from the tapped row.
                intent.putExtra("class_id", 3);
                intent.putExtra("class_name", getString(R.string.medicine_use_need_know));
                break;
            case 3:
                intent = new Intent(this, MedicineFirstAidListActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }

    }
}
