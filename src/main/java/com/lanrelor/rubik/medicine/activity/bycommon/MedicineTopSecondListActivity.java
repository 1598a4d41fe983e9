/*
 * Shows the second-level list for one medicine class. On first creation it reads classId and
 * className from the launching intent, and after recreation it reads them from saved state. It
 * titles the header with the class name and hosts a MedicineTopListFragment built with that
 * classId. These extras are the ones MedicineTopListFragment puts on its top-level click intent.
 */
package com.lanrelor.rubik.medicine.activity.bycommon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class MedicineTopSecondListActivity extends BaseFragmentActivity {
    String className;
    long classId;

    private HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        if(savedInstanceState==null){
            Intent intent= getIntent();
            // A missing extra yields 0 rather than -1. The fragment then still takes its
            // second-level path, requesting class_id 0.
            classId= intent.getLongExtra("class_id", 0);
            className= intent.getStringExtra("class_name");
        }else{
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        header=  new HeaderView(this);
        header.setTitle(className);
        // Create the list fragment and add it as our sole content.
        MedicineTopListFragment details = MedicineTopListFragment.newInstanceWithClassId(classId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, details);
        ft.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving both fields lets the branch above skip the intent after recreation.
        Bundles.saveInstanceState(this, outState);
    }
}
