/*
 * Category list adapter: rows use the list_item_image_category layout and are bound by
 * ListIemCategoryAdapter$ViewHolder, and the given list is the backing items as is.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.resource.R$layout;

import java.util.List;

public class ListIemCategoryAdapter extends FactoryAdapter {
	// context, List<ListItemIcoCategoryModel>
	public ListIemCategoryAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public final int getItemLayoutId() {
		return R$layout.list_item_image_category;
	}

	@Override
	public final FactoryAdapter$ViewHolderFactory createViewHolder(View v) {
		return new ListIemCategoryAdapter$ViewHolder(this, v);
	}

}
