/*
 * Shows the top-level list of medicine classes. It sets the shared list layout, titles the header,
 * and places a MedicineTopListFragment built without arguments into the list container, so the
 * fragment runs with classId -1 and loads the top-level classes.
 */
package com.lanrelor.rubik.medicine.activity.bycommon;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanrelor.rubik.medicine.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class MedicineTopListActivity extends BaseFragmentActivity {
    private HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        header=  new HeaderView(this);
        header.setTitle(R.string.medicine_top_title);
        // Create the list fragment and add it as our sole content.
        MedicineTopListFragment details = MedicineTopListFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace, rather than add, means that when the activity is recreated and onCreate runs
        // again, the new fragment takes the place of whatever fragment already sits in
        // list_container.
        ft.replace(R.id.list_container, details);
        ft.commit();
    }


}
