/*
 * Hosts a DetailFragment for one disease and titles the header with the disease name. The id and
 * name come from the "class_id" and "class_name" extras on first creation and from saved state
 * after recreation.
 */
package com.lanrelor.rubik.disease.activity.detail;

import android.content.Intent;
import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DiseaseDetailActivity extends BaseFragmentActivity {
    long classId;

    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Without the extra, classId is 0. Without a name, the header title is null.
            classId = intent.getLongExtra("class_id", 0);
            className = intent.getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // Runs on every onCreate, including recreation, so a fresh DetailFragment built from the
        // current classId replaces whatever sits in list_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, DetailFragment.newInstance(classId)).commit();
        new HeaderView(this).setTitle(className);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
