/*
 * Adapter for single-text rows that starts with an empty list filled through addItems; rows use
 * list_item_singel_key and StringFactroyAdapter$ViewHolder.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.resource.R$layout;

public class StringFactroyAdapter extends FactoryAdapter {

	public StringFactroyAdapter(Context context) {
		super(context);
	}

	@Override
	public final int getItemLayoutId() {
		return R$layout.list_item_singel_key;
	}

	@Override
	public final FactoryAdapter$ViewHolderFactory createViewHolder(View v) {
		return new StringFactroyAdapter$ViewHolder(this, v);
	}
}
