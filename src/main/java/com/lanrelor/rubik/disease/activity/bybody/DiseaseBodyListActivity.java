/*
 * Hosts a BodyFragment in the list container and titles the header. It listens on the shared bus
 * for BodyEvents and turns each one into a DiseaseByBodyActivity launch carrying the tapped body's
 * id and name.
 */
package com.lanrelor.rubik.disease.activity.bybody;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.event.BodyEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DiseaseBodyListActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, BodyFragment.newInstance()).commit();
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.disease_body_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so taps are handled only while this screen
        // is in front; the two calls must stay paired.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onItemOnClick(BodyEvent event) {
        Intent i = new Intent(DiseaseBodyListActivity.this, DiseaseByBodyActivity.class);
        // These extra keys are the ones DiseaseByBodyActivity reads on a fresh start.
        i.putExtra("class_id", event.bodyId);
        i.putExtra("class_name", event.bodyName);
        startActivity(i);
    }
}
