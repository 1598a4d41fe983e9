/*
 * Lists the doctors of one department and filters them by name on the device. The department id
 * comes from the class_id extra or from saved state. A DoctorListTask for it is sent once in
 * onCreate, and showDoctors keeps the result in doctors and shows it. onSearch builds
 * filteredDoctors from doctors without another request and swaps in a new adapter each time. A tap
 * opens DoctorDetailActivity for whatever the current adapter holds at that position.
 */
package com.lanrelor.rubik.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor.adapter.ListItemDoctorAdapter;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;
import com.lanrelor.rubik.doctor.task.DoctorListTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class DoctorListActivity extends BaseLoadViewActivity implements CustomSearchView.OnSearchListener {

    ListView listView;

    private TextView noDataTip;
    private HeaderView header;
    private CustomSearchView searchView;

    long classId;
    String className;

    /**
     * The last loaded list, or null before the first result; search never changes it, so clearing
     * the keyword restores it.
     */
    private ArrayList doctors;

    /**
     * Reused for every non-empty search: cleared, refilled and handed to a new adapter.
     */
    private ArrayList filteredDoctors = new ArrayList<ListItemDoctor>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_doctor_list);

        if (savedInstanceState == null) {
            // Falls back to 0 when the extra is absent.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        listView = (ListView) BK.findViewIn(this, R.id.doctor_list);
        noDataTip = (TextView) BK.findViewIn(this, R.id.tip_no_data);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads through the current adapter, not doctors, so after a search the position
                // refers to the filtered list.
                ListItemDoctor item = (ListItemDoctor)((ListItemDoctorAdapter)listView.getAdapter()).getItem(position);
                Intent intent = new Intent(DoctorListActivity.this, DoctorDetailActivity.class);
                // The doctor's id and name go out as class_id and class_name, the extras
                // DoctorDetailActivity reads.
                intent.putExtra("class_id", item.id);
                intent.putExtra("class_name", item.name);
                startActivity(intent);
            }
        });
        // Must run after classId is resolved above, since the request is filtered by it.
        new DoctorListTask(this, this).setFacultyId(classId).request.request();

        header = new HeaderView(this);
        header.setTitle(R.string.doctor_list_title);
        searchView = new CustomSearchView(this);
        CustomSearchView view = searchView.setSearchButtonVisible(true).setHint(R.string.doctor_search_tip);
        view.emptyToastResId = R.string.tip_no_searh_result;
        view.searchListener = this;
        searchView.submitOnChange = true;
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override protected void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
    }

    @Override protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Override protected int getLoadResId() {
        return R.id.loading_view;
    }

    @Override protected int getContentResId() {
        return R.id.doctor_list;
    }

    @Override public void onResult(Object r) {
        showDoctors((ArrayList)r);
    }

    public void showDoctors(ArrayList doctors) {
        this.doctors = doctors;
        listView.setAdapter(new ListItemDoctorAdapter(this, this.doctors));
        // The no-data tip shows for a null or empty result and hides otherwise.
        if (this.doctors != null && this.doctors.size() > 0) {
            noDataTip.setVisibility(View.GONE);
        } else {
            noDataTip.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onSearch(String keyword) {
        // Before any doctors have loaded, searches are ignored and the list stays as it is.
        if (doctors == null || doctors.size() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(keyword)) {
            filteredDoctors.clear();
            // Case-sensitive substring match on name: for names "ab" and "bc", keyword "b" keeps
            // both, "a" keeps only "ab", and "x" keeps none and shows the tip.
            for (ListItemDoctor doctor : (ArrayList<ListItemDoctor>)doctors) {
                if (doctor.name.contains(keyword)) {
                    filteredDoctors.add(doctor);
                }
            }
            listView.setAdapter(new ListItemDoctorAdapter(this, filteredDoctors));
            if (filteredDoctors.size() > 0) {
                noDataTip.setVisibility(View.GONE);
            } else {
                noDataTip.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty keyword restores the full list; the tip can be hidden here because doctors
            // was checked non-empty above.
            noDataTip.setVisibility(View.GONE);
            listView.setAdapter(new ListItemDoctorAdapter(this, doctors));
        }
    }
}
