/*
 * Shows floor listings either for one faculty or for a search. It reads type, faculty id and
 * keyword from the launching Intent, or from saved state when the activity is recreated. For type
 * 0 it attaches a ListFloorFacultyFragment built from the id. For any other type it shows a search
 * box, and onSearch then either creates that fragment from a keyword or re-queries the existing
 * one. onSaveInstanceState keeps the three fields across recreation.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.location.task.ListFloorSearchTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView.OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class FloorListActivity extends BaseFragmentActivity implements
        OnSearchListener {

    String keyword;
    private ListFloorFacultyFragment facultyFragment;

    private CustomSearchView searchView;
    // 0.科室 1.搜索
    int type;
    int facultyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intent extras are read only on a fresh start. On recreation the saved fields are used
        // instead, and the keyword extra is read under the key "keywrod".
        if (savedInstanceState == null) {
            type = getIntent().getIntExtra("type", 0);
            facultyId = getIntent().getIntExtra("id", 0);
            keyword = getIntent().getStringExtra("keywrod");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // Any type other than 0 is treated as search mode; no fragment is attached until the first
        // search arrives.
        if (type == 0) {
            setContentView(R.layout.layout_list_fragment);
            facultyFragment = ListFloorFacultyFragment.newInstanceById(facultyId);
            this.getSupportFragmentManager().beginTransaction().replace(R.id.list_container, facultyFragment)
                    .commit();
        } else {
            setContentView(R.layout.layout_search_list_fragment);
            searchView = new CustomSearchView(this);
            searchView.setSearchButtonVisible(false).setSearchText(keyword)
                    .setHint(R.string.hospital_search_tip)
                    .searchListener = this;
        }
        if (type == 0) {
            // In faculty mode the passed keyword is used as the header title.
            new HeaderView(this).setTitle(keyword);
        } else {
            new HeaderView(this).setTitle(R.string.hospital_search_title);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final void onSearch(String key) {
        // The first search creates the fragment from the keyword and records that keyword, so
        // later searches can compare against it.
        if (facultyFragment == null) {
            this.keyword = key;
            facultyFragment = ListFloorFacultyFragment.newInstanceByKey(key);
            this.getSupportFragmentManager().beginTransaction().replace(R.id.list_container, facultyFragment)
                    .commit();
        } else {
            // A later search with a different key updates the existing fragment in place: its
            // queryKey, the pager's faculty name, and a reload whose bundle sets forceRefresh to
            // true. Searching the same key again does nothing.
            if (facultyFragment != null && !keyword.equals(key)) {
                keyword = key;
                facultyFragment.queryKey = key;
                ((ListFloorSearchTask) facultyFragment.getPager()).setFacultyName(key);
                Bundle bundle = new Bundle();
                bundle.putBoolean("forceRefresh", true);
                facultyFragment.loadData(bundle);
            }
        }
    }
}
