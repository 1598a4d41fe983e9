/*
 * Hosts a paged medicine search. The keyword comes from saved state or the launching Intent, is
 * passed to a MedicineSearchFragment that lists results, and is shown in a search box. When the
 * user submits a different query, onSearch pushes it into both the fragment and its pager task and
 * refreshes the list. onSaveInstanceState stores the keyword so that onCreate can restore it
 * instead of reading the Intent again.
 */
package com.lanrelor.rubik.medicine.activity.search;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R$id;
import com.lanrelor.rubik.medicine.R$layout;
import com.lanrelor.rubik.medicine.R$string;
import com.lanrelor.rubik.medicine.task.MedicineSearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView.OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class MedicineSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {
    String keyword;
    private MedicineSearchFragment listFragment;
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.layout_search_list_fragment);

        // Saved state wins over the Intent extra, so a recreated screen keeps the last query
        // rather than the one it was opened with.
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        } else {
            keyword = getIntent().getStringExtra("keyword");
        }
        // The fragment is built only after keyword is settled, because newInstance copies it into
        // the fragment's arguments.
        listFragment = MedicineSearchFragment.newInstance(keyword);
        // Show the result list in its container
        getSupportFragmentManager().beginTransaction().replace(R$id.list_container, listFragment).commit();
        new HeaderView(this).setTitle(R$string.medicine_search_title);
        searchView = new CustomSearchView(this);
        searchView.setSearchText(keyword).setHint(R$string.medicine_search_tip)
                .searchListener = this;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final void onSearch(String query) {
        // A repeated query is ignored, so no reload happens. The cast below works only because the
        // fragment's createPager returns a MedicineSearchListTask.
        if (listFragment != null && !query.equals(keyword)) {
            keyword = query;
            listFragment.keyword = query;
            ((MedicineSearchListTask) listFragment.getPager()).setKeyword(query);
            listFragment.refresh();
        }
    }
}
