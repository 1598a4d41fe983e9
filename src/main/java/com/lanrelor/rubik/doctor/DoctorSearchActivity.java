/*
 * Shows doctor search results for a keyword and lets the user search again in place. The keyword
 * comes from the intent on first creation and from saved state afterwards. A DoctorSearchFragment
 * shows the results, and onSearch pushes a new keyword into that fragment and its pager instead of
 * restarting the activity.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor.task.DoctorSearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DoctorSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    private DoctorSearchFragment searchFragment;

    String keyword;

    private CustomSearchView searchView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        if (savedInstanceState == null) {
            keyword = getIntent().getStringExtra("keyword");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        // After recreation the fragment manager has already restored the fragment, so it is reused
        // rather than a second one being added.
        searchFragment = (DoctorSearchFragment) getSupportFragmentManager().findFragmentById(R.id.list_container);
        if (searchFragment == null) {
            searchFragment = DoctorSearchFragment.newInstance(keyword);
            getSupportFragmentManager().beginTransaction().replace(R.id.list_container, searchFragment).commit();
        }

        new HeaderView(this).setTitle(R.string.doctor_search_title);
        searchView = new CustomSearchView(this);
        // The search box starts with the current keyword filled in.
        CustomSearchView view = searchView.setSearchButtonVisible(false).setSearchText(keyword);
        view.emptyToastResId = R.string.tip_no_searh_result;
        view.setHint(R.string.doctor_search_tip).searchListener = this;
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override public void onSearch(String keyword) {
        // Re-queries only when the keyword changes; the fragment's own field is updated too, so
        // its saved state keeps the new keyword.
        if (searchFragment != null && !this.keyword.equals(keyword)) {
            this.keyword = keyword;
            searchFragment.keyword = keyword;
            ((DoctorSearchListTask)searchFragment.getPager()).setKeyword(keyword);
            searchFragment.refresh();
        }
    }
}
