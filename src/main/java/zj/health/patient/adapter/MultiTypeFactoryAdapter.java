/*
 * List adapter for rows of several layouts. Each item reports its own view type through
 * MultiTypeViewTypeListener. getView uses that type both to pick the layout through
 * getLayoutIdForType and to build a matching holder, which it caches as the row's tag. Recycled
 * rows skip inflation and reuse the tagged holder.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import zj.health.patient.model.MultiTypeViewTypeListener;

public abstract class MultiTypeFactoryAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	protected List items;

	public MultiTypeFactoryAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	protected abstract MultiTypeFactoryAdapter$MultiTypeViewHolderFactory createViewHolder(View convertView, int viewType);

	protected abstract int getLayoutIdForType(int viewType);

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	private MultiTypeViewTypeListener getItemAt(int i){
		// Every item must implement MultiTypeViewTypeListener; anything else throws
		// ClassCastException here or in getItemViewType.
		return (MultiTypeViewTypeListener)items.get(i);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return ((MultiTypeViewTypeListener)items.get(position)).getViewType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		MultiTypeFactoryAdapter$MultiTypeViewHolderFactory holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(getLayoutIdForType(viewType), parent, false);
			holder = createViewHolder(convertView, viewType);
			convertView.setTag(holder);
		} else {
			// A recycled view is taken to come from the same view type, so its tagged holder fits
			// this item.
			holder = (MultiTypeFactoryAdapter$MultiTypeViewHolderFactory) convertView.getTag();
		}
		holder.bind(getItemAt(position));
		return convertView;
	}
}
