/*
 * Lists queue numbers fetched by SequenceNumListTask and filters them by doctor name as the user
 * types. The unfiltered result is kept in sequenceNums. Each non-empty keyword refills the reused
 * filteredNums list and shows it, and an empty keyword shows the full list again. The empty-text
 * view follows whichever list is showing.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.rubik.registration.adapter.ListItemSequenceNumAdapter;
import com.lanrelor.rubik.registration.model.SequenceNumModel;
import com.lanrelor.rubik.registration.task.SequenceNumListTask;

import java.util.ArrayList;
import java.util.Iterator;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * 叫号列表
 * 
 */
public class SequenceNumListActivity extends BaseLoadingActivity implements
		CustomSearchView.OnSearchListener {

	private ListView listView;
	private TextView emptyView;
	private ArrayList sequenceNums;
	private CustomSearchView searchView;
	private ArrayList filteredNums = new ArrayList();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_queue);

		HeaderView h = new HeaderView(this);
		h.setTitle("叫号查询").showBackButton();

		listView = (ListView) findViewById(R.id.list_container);
		emptyView = (TextView) BK.findViewIn(this,R.id.tip_no_data);

		searchView = new CustomSearchView(this);
		searchView.setSearchButtonVisible(true)//
				.setHint(R.string.queue_search_tip)//
				.setEmptyToastResId(R.string.tip_no_searh_result)//
				.setSearchListener(this);
		searchView.enableSubmitOnChange();

		new SequenceNumListTask(this, this).request.request();
	}

	@Override
	public final void onSearch(final String keyword) {
		// A search does nothing before data arrives or when the result is empty.
		if (sequenceNums != null && sequenceNums.size() != 0) {
			if (!TextUtils.isEmpty(keyword)) { // 有关键字了
				filteredNums.clear();
				for (Iterator i = sequenceNums.iterator(); i.hasNext();) {
					SequenceNumModel seq = (SequenceNumModel) i.next();
					// This is a case-sensitive substring test: "Wang" matches "Wang Li" but "wang"
					// does not. doctName must be non-null.
					if (seq.doctName.contains(keyword))
						filteredNums.add(seq);
				}
				// filteredNums is cleared and reused, and each search wraps it in a new adapter.
				listView.setAdapter(new ListItemSequenceNumAdapter(this, filteredNums));
				if (filteredNums.size() > 0)
					emptyView.setVisibility(View.GONE);
				else emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
				listView.setAdapter(new ListItemSequenceNumAdapter(this, sequenceNums));
			}
		}
	}

	@Override
	public final void onResult(final Object object) {
		showSequenceNums((ArrayList) object);
	}

	public final void showSequenceNums(final ArrayList data) {
		// Kept as the source for every later search.
		sequenceNums = data;
		listView.setAdapter(new ListItemSequenceNumAdapter(this, sequenceNums));

		if (sequenceNums == null || sequenceNums.size() <= 0)
			emptyView.setVisibility(View.VISIBLE);
		else emptyView.setVisibility(View.GONE);
	}
}
