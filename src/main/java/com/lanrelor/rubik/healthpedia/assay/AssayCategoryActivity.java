/*
 * Shows the top level of the assay category list with a search box above it. A tapped category
 * reaches this activity as an AssayEvent on the bus from BusProvider and opens
 * AssaySecondListActivity for that class. Submitting a search opens AssaySearchActivity with the
 * typed keyword. The bus subscription lasts only from onResume to onPause.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.healthpedia.R$id;
import com.lanrelor.rubik.healthpedia.R$layout;
import com.lanrelor.rubik.healthpedia.R$string;
import com.lanrelor.rubik.healthpedia.event.AssayEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView.OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class AssayCategoryActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {
    private CustomSearchView searchView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.layout_search_list_fragment);
        new HeaderView(this).setTitle(R$string.assay_categroy_title);
        searchView = new CustomSearchView(this);
        // The same string serves as the hint and as the toast shown for an empty search.
        searchView.emptyToastResId = R$string.assay_search_tip;
        searchView.searchListener = this;
        searchView.setHint(R$string.assay_search_tip);
        // Type 1 makes the fragment load the first-level list; the id 0L is not sent with that
        // request.
        AssayListFragment fragment = AssayListFragment.newInstance(1,0L);
        getSupportFragmentManager().beginTransaction().replace(R$id.list_container, fragment).commit();
    }

    @Override public final void onSearch(String msg) {
        Intent intent = new Intent(this, AssaySearchActivity.class);
        // AssaySearchActivity reads this "keyword" extra when it is first created.
        intent.putExtra("keyword", msg);
        startActivity(intent);
    }

    @Override protected void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
    }

    @Override protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe public void onItemOnClick(AssayEvent event) {
        Intent intent = new Intent(this, AssaySecondListActivity.class);
        intent.putExtra("class_id", event.classId);
        intent.putExtra("class_name", event.className);
        startActivity(intent);
    }
}
