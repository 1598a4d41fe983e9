/*
 * Shows the full medicine list in a sticky-header list with a letter index beside it. onCreate
 * binds the views, sets the header title and search hint, and starts loadTask. The task fetches
 * the list off the main thread and hands it to showMedicines. showMedicines builds the adapter and
 * wires it to the search view's filter, the list and the item click listener. Touching a letter
 * scrolls the list to that letter's section, and tapping a medicine opens its detail screen.
 */
package com.lanrelor.rubik.medicine.activity.byletter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.adapter.MedicineLetterAdapter;
import com.pelvofen.android.log.AsyncTaskCompat;
import com.pelvofen.widget.LetterListView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.Medicine;

public class MedicineLetterActivity extends BaseLoadViewActivity implements AdapterView.OnItemClickListener, LetterListView.OnTouchingLetterChangedListener {

    StickyListHeadersListView stickyListView;
    LetterListView letterListView;

    private MedicineLetterAdapter adapter;
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.layout_search_sticky_listview);
        BK.bindActivity(this);
        stickyListView = (StickyListHeadersListView) BK.findViewIn(this, R.id.list_view);
        letterListView = (LetterListView) BK.findViewIn(this, R.id.letterlistview);
        new HeaderView(this).setTitle(R.string.medicine_title);
        // The local is configured first; the field then holds whatever setHint returns, and
        // showMedicines later relies on that field to install the adapter's filter.
        CustomSearchView searchView = new CustomSearchView(this);
        searchView.emptyToastResId = R.string.medicine_search_tip;
        this.searchView = searchView
            .setHint(R.string.medicine_search_tip);
        letterListView.setOnTouchingLetterChangedListener(this);
        AsyncTaskCompat.executeTask(loadTask, new Void[0]);
    }

    /**
     * A raw task: doInBackground loads the list with the application context, and onPostExecute,
     * on the main thread, casts the result back to List<Medicine> before showing it.
     */
    private AsyncTask loadTask = new AsyncTask() {
        @Override
        protected Object doInBackground(Object... arg0) {
            return Medicine.getMedicineList(MedicineLetterActivity.this.getApplicationContext());
        }

        protected void onPostExecute(Object o) {
            List<Medicine> m = (List<Medicine>) o;
            super.onPostExecute(m);
            showMedicines(m);
            Message msg = Message.obtain();
            // After the list is shown, a message whose what is 200 goes to the base class's
            // onMessage.
            msg.what = 200;
            onMessage(msg);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The base class's onDismiss runs before loading starts.
            onDismiss();
            if (AppConfig.debugMode)
                Log.d("MedicineTask", "task start time: " + System.currentTimeMillis());
        }
    };

    @Override
    protected final int getLoadResId() {
        return R.id.pb_loading;
    }

    @Override
    protected final int getContentResId() {
        // This is the same id onCreate uses to find stickyListView.
        return R.id.list_view;
    }

    @Override
    final public void onResult(Object o) {
        showMedicines((List<Medicine>) o);
    }

    /**
     * Builds a fresh adapter on every call, so a repeat load replaces the adapter, the search
     * filter and the list contents together. Until the first call, adapter is null and letter
     * touches are ignored.
     */
    public final void showMedicines(List<Medicine> m) {
        adapter = new MedicineLetterAdapter(this, m);
        searchView.setFilter(adapter.getFilter());
        stickyListView.setAdapter(adapter);
        stickyListView.setOnItemClickListener(this);
    }

    @Override
    final public void onTouchingLetterChanged(int s) {
        if (adapter != null) {
            int i = adapter.getPositionForSection(LetterListView.sectionOf(adapter.getSections(), s));
            stickyListView.setSelection(i);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // the item is read from the list view wrapped by the sticky header view
        Medicine m = (Medicine) stickyListView.getWrappedList().getItemAtPosition(arg2);
        // class_id and class_name are the extras MedicineDetailActivity reads on a fresh start.
        Intent i = new Intent(this, MedicineDetailActivity.class);
        i.putExtra("class_id", m.medicineId);
        i.putExtra("class_name", m.medicineName);
        startActivity(i);
    }
}
