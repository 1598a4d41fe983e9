/*
 * Single-layout list adapter using the holder pattern. For a new row, getView inflates
 * getItemLayoutId and stores the holder from createViewHolder as the view's tag; a recycled row
 * reuses that tag. Either way it binds the item at the position. A list passed to the constructor
 * is used directly, so it is shared with the caller.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class FactoryAdapter extends BaseAdapter {
	public final LayoutInflater inflater;
	public List items;

	public FactoryAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.items = new ArrayList();
	}

	public FactoryAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void addItems(Collection collection){
		if(collection != null){
			// Appends the items, then notifies so the list redraws; a null collection is ignored
			// and nothing is notified.
			items.addAll(collection);
			notifyDataSetChanged();
		}
	}
	protected abstract int getItemLayoutId();

	protected abstract FactoryAdapter$ViewHolderFactory createViewHolder(View v);

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FactoryAdapter$ViewHolderFactory holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(getItemLayoutId(), parent, false);
			holder = createViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (FactoryAdapter$ViewHolderFactory) convertView.getTag();
		}
		Object item = getItem(position);
		holder.bind(item);
		return convertView;
	}

}
