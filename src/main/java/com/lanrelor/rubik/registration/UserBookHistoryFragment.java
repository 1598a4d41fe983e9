/*
 * Paged list of the user's past bookings. It opens a booking's detail screen and reloads when that
 * screen returns result 1002. The PagedItemFragment base drives it through factory methods:
 * createItems gives the empty backing list, createPager the ListUserBookHistoryTask that fetches
 * pages, and createAdapter the adapter. appendItems receives each page.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.adapter.ListItemBookHistoryAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.lanrelor.rubik.registration.task.ListUserBookHistoryTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.Toaster;

//我的预约挂号历史记录
public class UserBookHistoryFragment extends PagedItemFragment {

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list refreshes only when the result comes from the detail screen this fragment
		// started (request code 111) and that screen returned 1002.
		if (requestCode == this.requestCode && resultCode == 1002)
			refresh();
	}

	public static UserBookHistoryFragment newInstance() {
		final UserBookHistoryFragment fragment = new UserBookHistoryFragment();
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final List createItems() {
		return new ArrayList();
	}

	@Override
	protected final ListPagerRequestListener createPager() {
		return new ListUserBookHistoryTask(getActivity(), this);
	}

	@Override
	protected final FactoryAdapter createAdapter(final List items) {
		return new ListItemBookHistoryAdapter(getActivity(), items);
	}

	@Override
	public final void appendItems(final List item) {
		// A null or empty page shows a no-data toast but is still passed to the base class.
		if (item == null || item.size() == 0)
			Toaster.showLongToastResId(getActivity(), R.string.tip_no_data);
		super.appendItems(item);
	}

	/**
	 * Used both by startActivityForResult and by the check in onActivityResult, so the two stay
	 * matched.
	 */
	private final int requestCode = 111;

	// 预约履历
	@Override
	public final void onListItemClick(final ListView l, final View v, final int position, final long id) {
		super.onListItemClick(l, v, position, id);
		// Skips the click when no activity is attached, because getActivity would then have no
		// context for the Intent.
		if (isActivityAttached()) {
			ListItemRegisterBookHistoryModel item = (ListItemRegisterBookHistoryModel) l
					.getItemAtPosition(position);

			Intent intent = new Intent(getActivity(), UserRegisterDetailActivity.class);
			intent.putExtra("id", item.id);
			startActivityForResult(intent, requestCode);
		}
	}
}
