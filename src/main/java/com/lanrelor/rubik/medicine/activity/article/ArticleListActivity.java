/*
 * Hosts a MedicineListFragment for one category and shows the category name in the header. The id
 * and name come from the intent on a fresh start and from saved state after recreation.
 */
package com.lanrelor.rubik.medicine.activity.article;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ArticleListActivity extends BaseFragmentActivity {
    int classId;
    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_list_fragment);
        if (savedInstanceState == null) {
            // Without a "class_id" extra, classId falls back to 0; className may be null, and the
            // header then receives null.
            classId = getIntent().getIntExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // Runs on every creation, so after recreation the restored fragment is replaced by a fresh
        // one built from the restored classId.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container,
                        MedicineListFragment.newInstance(classId))
                .commit();
        new HeaderView(this).setTitle(className);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
