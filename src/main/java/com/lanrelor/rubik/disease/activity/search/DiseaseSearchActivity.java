/*
 * Shows paged disease search results for a keyword, with an editable search box above them. The
 * keyword comes from the "keyword" extra, or from saved state after recreation. It is handed to a
 * new DiseaseSearchFragment and prefilled in the search view. Each new search updates the keyword
 * in three places (this activity, the fragment, and the fragment's pager task) and then refreshes
 * the fragment.
 */
package com.lanrelor.rubik.disease.activity.search;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.task.DiseaseSearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DiseaseSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    String keyword;
    private CustomSearchView searchView;

    private DiseaseSearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        if (savedInstanceState == null) {
            keyword = getIntent().getStringExtra("keyword");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        searchFragment = DiseaseSearchFragment.newInstance(keyword);
        // Replaced on every onCreate, so searchFragment always refers to the fragment created just
        // above.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, searchFragment).commit();
        new HeaderView(this).setTitle(R.string.disease_search_title);
        searchView = new CustomSearchView(this);
        searchView.setSearchButtonVisible(false)
                .setSearchText(keyword)
                .setHint(R.string.disease_search_tip)
                .setSearchListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final void onSearch(String text) {
        if (searchFragment != null) {
            // Repeating the current keyword does nothing, which avoids a reload. text is
            // dereferenced here, so the search view must pass a non-null string.
            if (!text.equals(keyword)) {
                keyword = text;
                // The fragment's field is updated too, so its saved state and any later
                // createPager use the new keyword. The cast relies on the pager being the
                // DiseaseSearchListTask built in DiseaseSearchFragment.createPager.
                searchFragment.keyword = keyword;
                ((DiseaseSearchListTask) searchFragment.getPager()).setKeyword(keyword);
                searchFragment.refresh();
            }
        }
    }
}
