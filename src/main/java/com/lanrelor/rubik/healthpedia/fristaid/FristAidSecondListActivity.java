/*
 * Shows the entries under one first-aid class. The class id and name come from intent extras on
 * launch or from saved state after recreation. The name titles the header, and the id selects the
 * FristAidFragment mode-2 list. Taps posted as FristAidEvent while this screen is resumed open
 * FristAidDetailActivity.
 */
package com.lanrelor.rubik.healthpedia.fristaid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.github.dalvora.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.event.FristAidEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class FristAidSecondListActivity extends BaseFragmentActivity {
    String className;
    long classId;

    private HeaderView header;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        if(savedInstanceState == null)
        {
            // A missing extra gives class id 0, which is still passed on to the list.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        }
        else
        {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        header = new HeaderView(this);
        header.setTitle(className);

        // The fragment is rebuilt on every create from the current id, so its request always
        // matches this screen's class.
        FristAidFragment list = FristAidFragment.newInstance(2, classId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, list);
        ft.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);

    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Forwards the same two extra keys this activity reads, so the detail screen gets the id
        // and title in that form.
        Intent intent = new Intent(this, FristAidDetailActivity.class);
        intent.putExtra("class_id", event.classId);
        intent.putExtra("class_name", event.className);
        startActivity(intent);
    }
}
