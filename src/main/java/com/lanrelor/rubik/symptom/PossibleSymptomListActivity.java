/*
 * Hosts PossibleSymptomFragment for the class id and name passed in the launching Intent, and
 * shows the name as the header title. The id and name come from the Intent on first creation and
 * from saved state afterwards.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class PossibleSymptomListActivity extends BaseFragmentActivity {
    private HeaderView header;

    @Icicle
    long classId;
    @Icicle
    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        if (savedInstanceState == null) {
            // A missing extra gives an id of 0 and a null title.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        header = new HeaderView(this);
        header.setTitle(className);
        // A new fragment is created and replaces whatever is in list_container on every onCreate,
        // including after a restore.
        PossibleSymptomFragment awatar_possible = PossibleSymptomFragment.newInstance(classId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list_container, awatar_possible);
        transaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
