/*
 * A focusable drop-down PopupWindow whose list is rebuilt on every show from the titles last given
 * to setItems. The caller must set listViewId, itemLayoutId and itemTextId before calling show,
 * because show looks up the list in the inflated content and builds an ArrayAdapter from those
 * ids. A tap dismisses the popup, then passes the matching ActionItem and its index to listener if
 * one is set.
 */
package com.pelvofen.widget.titlepup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * 弹出的选项列表: 布局 layoutResId 中 listViewId 的列表显示各项 (每项布局 itemLayoutId, 文字在 itemTextId),
 * 点击一项后关闭并通知 listener
 */
public class TitlePopup extends PopupWindow {

	public OnItemOnClickListener listener;
	// 弹出方式 (由调用方设置)
	public int popupType;
	public int listViewId;
	public int itemLayoutId;
	public int itemTextId;

	private final Context context;
	private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public TitlePopup(Context context, int layoutResId) {
		super(LayoutInflater.from(context).inflate(layoutResId, null), ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.context = context;
		setOutsideTouchable(true);
		// The outside-touchable flag together with a non-null transparent background lets a touch
		// outside the popup close it.
		setBackgroundDrawable(new ColorDrawable(0));
	}

	public void setItems(String[] titles) {
		// Replaces the previous items rather than appending to them.
		items.clear();
		for (String title : titles) {
			items.add(new ActionItem(title));
		}
	}

	/**
	 * 在 anchor 下方弹出, 宽度同 parent
	 */
	public void show(View anchor, View parent) {
		ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
		for (ActionItem item : items) {
			titles.add(item.title);
		}
		// Depends on listViewId being set; the lookup is inside the popup's own inflated layout.
		ListView listView = (ListView) getContentView().findViewById(listViewId);
		listView.setAdapter(new ArrayAdapter<CharSequence>(context, itemLayoutId, itemTextId, titles));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
				dismiss();
				if (listener != null) {
					// position indexes items directly because the adapter's titles were copied
					// from items in the same order.
					listener.onItemClick(items.get(position), position);
				}
			}
		});
		// A parent that is not yet laid out reports width 0; the width then keeps its previous
		// value, WRAP_CONTENT at first.
		if (parent.getWidth() > 0) {
			setWidth(parent.getWidth());
		}
		showAsDropDown(anchor);
	}

	public interface OnItemOnClickListener {
		void onItemClick(ActionItem item, int position);
	}
}
