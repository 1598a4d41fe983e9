/*
 * Shows assay search results for a keyword and lets the user search again in place. The keyword
 * comes from the launching Intent or from saved state and seeds both the AssaySearchFragment and
 * the search box. onSearch pushes a new keyword into the fragment's pager task before refreshing
 * the list.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R$id;
import com.lanrelor.rubik.healthpedia.R$layout;
import com.lanrelor.rubik.healthpedia.R$string;
import com.lanrelor.rubik.healthpedia.assay.task.AssaySearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView.OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class AssaySearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    String keyword;
    private CustomSearchView searchView;
    private AssaySearchFragment searchFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.layout_search_list_fragment);
        // Restoring must happen before the fragment is built below, because newInstance takes the
        // keyword.
        if (savedInstanceState == null) {
            keyword = getIntent().getStringExtra("keyword");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        searchFragment = AssaySearchFragment.newInstance(keyword);

        getSupportFragmentManager().beginTransaction().replace(R$id.list_container, searchFragment).commit();
        new HeaderView(this).setTitle(R$string.assay_search_title);
        searchView = new CustomSearchView(this);
        CustomSearchView view = searchView.setSearchText(keyword);
        view.emptyToastResId = R$string.assay_search_tip;
        view.setHint(R$string.assay_search_tip).searchListener = this;
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override public final void onSearch(String msg) {
        // Searching for the current keyword again does nothing; for example, with keyword "blood",
        // a search for "blood" keeps the list, while "urine" triggers a reload.
        if (searchFragment != null && !msg.equals(keyword)) {
            keyword = msg;
            searchFragment.keyword = msg;
            // This cast requires the fragment's pager to be an AssaySearchListTask.
            AssaySearchListTask task = (AssaySearchListTask) searchFragment.getPager();
            task.setKeyword(msg);
            searchFragment.refresh();
        }
    }
}
