/*
 * A screen that titles itself with a medicine name and hosts a DetailFragment for the matching id
 * inside list_container. The id and name come from the launching intent's class_id and class_name
 * extras, or from saved state after recreation.
 */
package com.lanrelor.rubik.medicine.activity.detail;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class MedicineDetailActivity extends BaseFragmentActivity {

    long classId;
    String className;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.layout_list_fragment);
        if (b == null) {
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, b);
        }
        // This runs on every onCreate, so a recreated screen also gets a new fragment in place of
        // whatever the container held.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, DetailFragment.newInstance(classId)).commit();
        new HeaderView(this).setTitle(className);

    }

    @Override
    protected void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
        Bundles.saveInstanceState(this, b);
    }
}
