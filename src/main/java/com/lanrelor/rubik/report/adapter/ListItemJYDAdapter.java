/*
 * Adapter that shows each ListItemJYDModel as a key/value row in list_item_key_value, with
 * assayName as the key and sendTime as the value. FactoryAdapter takes the layout id and builds
 * one ViewHolder per item view, whose bind fills the two text views.
 */
package com.lanrelor.rubik.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.ListItemJYDModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class ListItemJYDAdapter extends FactoryAdapter {

	public ListItemJYDAdapter(Context context, List<?> objects) {
		super(context, objects);
	}

	@Override
	protected final int getItemLayoutId() {
		return R.layout.list_item_key_value;
	}

	@Override
	protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	class ViewHolder implements FactoryAdapter$ViewHolderFactory {

		TextView keyView;
		TextView valueView;

		public ViewHolder(View view) {
			keyView = (TextView) BK.findViewIn(view, R.id.key);
			valueView = (TextView) BK.findViewIn(view, R.id.value);
		}

		@Override
		public final void bind(Object model) {
			ListItemJYDModel listItemJYDModel = (ListItemJYDModel) model;
			// A null item skips binding and leaves both texts as they were.
			if (listItemJYDModel != null) {
				keyView.setText(listItemJYDModel.assayName);
				valueView.setText(listItemJYDModel.sendTime);
			}
		}
	}
}
