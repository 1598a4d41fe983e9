/*
 * Shows a letter-indexed, sticky-header list of diseases with a side letter bar and a search box.
 * onCreate binds the views, sets the listeners and starts a DiseaseLetterTask. The task's
 * onPostExecute hands the loaded list to showList, which builds the adapter, connects its filter
 * to the search view and attaches it to the list. Touching a letter jumps to that letter's
 * section. Tapping a row opens DiseaseDetailActivity. The adapter field stays null until the list
 * arrives.
 */
package com.lanrelor.rubik.disease.activity.byletter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseLetterAdapter;
import com.pelvofen.android.log.AsyncTaskCompat;
import com.pelvofen.widget.LetterListView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.Disease;

/**
 * 疾病介绍
 */
public class DiseaseLetterActivity extends BaseLoadViewActivity implements AdapterView.OnItemClickListener, LetterListView.OnTouchingLetterChangedListener {

    StickyListHeadersListView listView;
    LetterListView letterListView;

    private DiseaseLetterAdapter adapter;
    /**
     * Created together with the activity and holding a reference to it. An AsyncTask can be
     * executed only once, so this instance serves the single load started in onCreate.
     */
    private AsyncTask loadTask = new DiseaseLetterTask(this);
    private CustomSearchView searchView;

    /**
     * Takes the same path as the task's onPostExecute: the result is cast to a raw List and shown
     * through showList.
     */
    @Override
    public final void onResult(Object result) {
        showList((List) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_sticky_listview);
        BK.bindActivity(this);
        listView = (StickyListHeadersListView) BK.findViewIn(this, R.id.list_view);
        letterListView = (LetterListView) BK.findViewIn(this, R.id.letterlistview);
        new HeaderView(this).setTitle(R.string.disease_letter_title);
        searchView = new CustomSearchView(this)
                .setHint(R.string.disease_search_tip)
                .setSearchButtonVisible(true);
        listView.setOnItemClickListener(this);
        letterListView.setOnTouchingLetterChangedListener(this);
        // Loading runs off the main thread. The result reaches the screen only through
        // DiseaseLetterTask.onPostExecute calling showList, after searchView has been created
        // above.
        AsyncTaskCompat.executeTask(loadTask, new Void[0]);
    }

    @Override
    protected final int getLoadResId() {
        return R.id.pb_loading;
    }

    @Override
    protected final int getContentResId() {
        return R.id.list_view;
    }

    /**
     * Builds a new adapter on each call and gives its filter to the search view, so typed text
     * filters the list that was loaded last.
     */
    @SuppressWarnings("unchecked")
    public final void showList(List stringList) {
        adapter = new DiseaseLetterAdapter(this, stringList);
        searchView.setFilter(adapter.getFilter());
        listView.setAdapter(adapter);
    }

    /**
     * s is the touched letter index. LetterListView.sectionOf maps it onto the adapter's own
     * sections, and the list scrolls to the first position of that section. Touches before the
     * data arrives are ignored because the adapter is still null.
     */
    @Override
    public final void onTouchingLetterChanged(int s) {
        if (adapter != null) {
            int position = adapter.getPositionForSection(LetterListView.sectionOf(adapter.getSections(), s));
            listView.setSelection(position);
        }
    }

    /**
     * The position i is used directly as an adapter index, and each item is cast to Disease.
     * "class_id" and "class_name" are the extra keys that DiseaseDetailActivity reads in onCreate.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, DiseaseDetailActivity.class);
        intent.putExtra("class_id", ((Disease) adapter.getItem(i)).diseaseId);
        intent.putExtra("class_name", ((Disease) adapter.getItem(i)).diseaseName);
        startActivity(intent);
    }
}
