/*
 * Shows the diseases for one body part. It takes the part's id and name from the launching Intent
 * or, after recreation, from the saved Bundle. It then puts the name in the header and places a
 * DiseaseByBodyFragment for that id in the list container.
 */
package com.lanrelor.rubik.disease.activity.bybody;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DiseaseByBodyActivity extends BaseFragmentActivity {
   String className;
   long classId;
   private HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        if (savedInstanceState == null) {
            // Without a class_id extra the id falls back to 0, and a missing name leaves the title
            // null.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        header = new HeaderView(this);
        header.setTitle(className);
        DiseaseByBodyFragment fragment = DiseaseByBodyFragment.newInstance(classId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, fragment);
        ft.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
