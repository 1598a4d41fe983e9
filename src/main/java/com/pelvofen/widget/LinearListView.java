/*
 * Non-recycling vertical list: every adapter change, adapter swap or listener change discards all
 * children and asks the adapter for a fresh view per position, passing no convertView. Click
 * handlers are attached only to enabled items and only when a listener is set.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 不滚动的列表: 把适配器的每一项按顺序竖直排在 LinearLayout 中 (可放在 ScrollView 内)
 */
public class LinearListView extends LinearLayout {

	private ListAdapter adapter;
	private OnItemClickListener onItemClickListener;

	/**
	 * Change and invalidation both rebuild every child, so each notify costs one getView per item.
	 */
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			setupChildren();
		}

		@Override
		public void onInvalidated() {
			setupChildren();
		}
	};

	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(ListAdapter adapter) {
		// Unregisters from the old adapter so its later notifications no longer rebuild this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		setupChildren();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
		// Rebuilds so existing children gain or lose click handlers.
		setupChildren();
	}

	private void setupChildren() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = adapter.getView(i, null, this);
			if (onItemClickListener != null && adapter.isEnabled(i)) {
				// Copied to a final so each handler reports its own position, e.g. tapping the
				// third child reports 2.
				final int position = i;
				child.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						onItemClickListener.onItemClick(LinearListView.this, position);
					}
				});
			}
			addView(child);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(LinearListView parent, int position);
	}
}
