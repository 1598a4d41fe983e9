/*
 * Search results screen. The keyword, taken from the intent or from saved state, seeds both a
 * VaccineSearchFragment and the search bar text. A new query submitted from the bar is applied in
 * place. The fragment's keyword and its pager's keyword are both updated and the list is
 * refreshed, so no new screen opens.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.vaccine.task.VaccineSearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView.OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class VaccineSearchActivity extends BaseFragmentActivity implements
		OnSearchListener {

	String keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_search_list_fragment);
		if (savedInstanceState == null) {
			keyword = getIntent().getStringExtra("keyword");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		// The reference is kept so onSearch can update this fragment later. A new fragment is
		// created on every onCreate.
		searchFragment = VaccineSearchFragment.newInstance(keyword);
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.list_container, searchFragment)
				.commit();

		new HeaderView(this).setTitle(R.string.vaccine_search_title);
		searchView = new CustomSearchView(this);
		CustomSearchView view = searchView.setSearchText(keyword);
		view.emptyToastResId = R.string.vaccine_search_tip;
		view.setHint(R.string.vaccine_search_tip).searchListener = this;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public final void onSearch(String query) {
		if (searchFragment != null) {
			// Repeating the current query does nothing. Otherwise the query is given both to the
			// fragment's strings field, which its state saving stores, and to the pager through
			// setKeyword before refresh reloads the list.
			if (!query.equals(keyword)) {
				keyword = query;
				searchFragment.strings = query;
				((VaccineSearchListTask) searchFragment.getPager())
						.setKeyword(query);
				searchFragment.refresh();
			}
		}
	}

	private VaccineSearchFragment searchFragment;
	private CustomSearchView searchView;
}
