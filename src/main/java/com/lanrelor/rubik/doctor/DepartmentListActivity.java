/*
 * Hosts a DepartClassFragment for the configured hospital under a header and a search box. A typed
 * keyword opens DoctorSearchActivity, and a DepartEvent posted from the fragment's list opens
 * DoctorListActivity for that department. The activity listens on the bus only between onResume
 * and onPause.
 */
package com.lanrelor.rubik.doctor;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.doctor.event.DepartEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DepartmentListActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    private CustomSearchView searchView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        new HeaderView(this).setTitle(R.string.depart_list_title).showHomeButton();
        searchView = new CustomSearchView(this);
        searchView.emptyToastResId = R.string.doctor_search_tip;
        searchView.searchListener = this;
        searchView.setHint(R.string.doctor_search_tip);

        // AppConfig.hospitalId selects whose departments are listed.
        DepartClassFragment f = DepartClassFragment.newInstance(AppConfig.hospitalId);

        // Runs on every onCreate, so after recreation the container's fragment is replaced with a
        // fresh one.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, f).commit();
    }

    @Override public void onSearch(String keyword) {
        Intent intent = new Intent(this, DoctorSearchActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    @Override protected void onResume() {
        super.onResume();
        // Registration is paired with unregister in onPause, so events posted while paused are not
        // delivered here.
        BusProvider.getBus().register(this);
    }

    @Override protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe public void onItemOnClick(DepartEvent e) {
        Intent intent = new Intent(this, DoctorListActivity.class);
        // The department id and name become the class_id and class_name extras that
        // DoctorListActivity reads.
        intent.putExtra("class_id", e.departId);
        intent.putExtra("class_name", e.departName);
        startActivity(intent);
    }
}
