/*
 * Drives a drill-down through medicine classes. Each level is a MedicineClassListFragment, and row
 * taps arrive as bus events rather than direct calls. An event with flag 1 puts a new level on the
 * back stack and pushes the current header title onto titleStack; any other flag opens
 * MedicineDetailActivity. When a non-root level detaches, it posts an event that pops the matching
 * title, so titleStack depth follows back-stack depth. The header's back button pops a level while
 * titles remain and closes the screen otherwise.
 */
package com.lanrelor.rubik.medicine.activity.byclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.github.dalvora.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.event.MedicineDetachEvent;
import com.lanrelor.rubik.medicine.event.MedicineEvent;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class MedicineClassListActivity extends BaseFragmentActivity {

    private HeaderView header;
    /**
     * Holds one title for each level above the one shown, in order; it is empty at the root.
     */
    ArrayList<String> titleStack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        header = new HeaderView(this);
        header.setTitle(R.string.medicine_class_title);
        // the shown level's name comes back with the views' saved state
        header.titleView.setFreezesText(true);
        if (savedInstanceState == null) {
            // The root level goes in without a back-stack entry, so popping the back stack does
            // not remove it.
            switchFragment(MedicineClassListFragment.newRootInstance(), false);
            titleStack = new ArrayList();
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        findViewById(R.id.header_left_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleStack.size() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so list taps and detach events posted
        // while the activity is paused are not handled here.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    private void switchFragment(Fragment f, boolean shouldAdd) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.list_container, f);
        // Only deeper levels are added to the back stack, so each pop goes back exactly one level.
        if (shouldAdd)
            tx.addToBackStack(null);
        tx.commit();
    }

    @Subscribe
    public void addFragment(MedicineEvent event) {
        if (event != null) {
            // flag 1 opens the next class level, anything else opens the detail list
            if (event.flag == 1) {
                switchFragment(MedicineClassListFragment.newInstance(event.id, event.relationId), true);
                // For example, at the root, tapping class A stores the root title and shows A;
                // tapping B inside A stores A and shows B, which leaves two titles stacked.
                titleStack.add(header.titleView.getText().toString());
                header.setTitle(event.name);
            } else {
                Intent it = new Intent(this, MedicineDetailActivity.class);
                it.putExtra("class_id", event.id);
                it.putExtra("class_name", event.name);
                startActivity(it);
            }
        }
    }

    @Subscribe
    public void detach(MedicineDetachEvent event) {
        if (event != null && titleStack.size() > 0) {
            // Pops the title that addFragment pushed last; the size check skips the event when
            // nothing is stacked.
            header.setTitle(titleStack.remove(titleStack.size() - 1));
        }
    }
}
