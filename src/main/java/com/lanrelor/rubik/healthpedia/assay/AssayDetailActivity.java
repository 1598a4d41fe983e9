/*
 * Shows the detail for one assay class: the class id and name arrive as Intent extras, survive
 * recreation through the saved state, and feed a DetailFragment and the header title.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.DetailFragment;
import com.lanrelor.rubik.healthpedia.R$id;
import com.lanrelor.rubik.healthpedia.R$layout;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class AssayDetailActivity extends BaseFragmentActivity {
    long classId;
    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.layout_list_fragment);
        // Extras are read only on first creation, and after that the saved fields take over; a
        // missing class_id extra gives 0L.
        if (savedInstanceState == null) {
            classId = getIntent().getLongExtra("class_id", 0L);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // The fragment is replaced on every onCreate, so classId must already be set by this
        // point.
        getSupportFragmentManager().beginTransaction().replace(R$id.list_container, DetailFragment.newInstance(classId,3)).commit();
        new HeaderView(this).setTitle(className);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
