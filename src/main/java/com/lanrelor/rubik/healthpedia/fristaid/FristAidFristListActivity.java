/*
 * Shows the top-level first-aid list (FristAidFragment mode 1) under a header and a search box. A
 * submitted search opens FirstAidSearchActivity with the "keyword" extra. A FristAidEvent received
 * while resumed opens FristAidSecondListActivity for the tapped class.
 */
package com.lanrelor.rubik.healthpedia.fristaid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.event.FristAidEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class FristAidFristListActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    private HeaderView header;

    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);

        header = new HeaderView(this);
        header.setTitle(R.string.disease_frist_aid_title);


        searchView = new CustomSearchView(this);
        searchView.setHint(R.string.first_aid_search_tip).searchListener = this;

        // Id 0 is passed because mode 1 does not use the class id.
        FristAidFragment list = FristAidFragment.newInstance(1, 0);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.replace(R.id.list_container, list);

        ft.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FristAidSecondListActivity also subscribes to FristAidEvent. Registering only while
        // resumed keeps this background screen from reacting to a tap made on the one in front.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onItemOnClick(FristAidEvent event)
    {
        // The entry's id and name become the extras FristAidSecondListActivity reads to load and
        // title its list.
        Intent intent = new Intent(this, FristAidSecondListActivity.class);
        intent.putExtra("class_id", event.classId);
        intent.putExtra("class_name", event.className);
        startActivity(intent);
    }

    /**
     * Every search, even a repeated one, launches a new search screen; it never filters this list.
     */
    @Override
    public final void onSearch(String keyword) {
        Intent intent = new Intent(this, FirstAidSearchActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }
}
