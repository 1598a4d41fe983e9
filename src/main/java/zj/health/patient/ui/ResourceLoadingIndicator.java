/*
 * Wraps an inflated loading row that can be shown or hidden as a footer of a
 * HeaderFooterListAdapter. attachTo or attachToWithState binds the adapter and records whether the
 * row is already added. setVisible then adds or removes the row only when the requested state
 * differs from the recorded one.
 */
package zj.health.patient.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.R;

/**
 * 
 * 资源加载提示器，作为列表的头部或底部显示
 * 
 */
public class ResourceLoadingIndicator {
	private boolean isFooter;
	private final View footerView;
	private final TextView loadingText;

	private HeaderFooterListAdapter adapter;
	boolean attached;

	public ResourceLoadingIndicator(Context context, int textResourceId) {
		footerView = LayoutInflater.from(context).inflate(R.layout.list_view_foot, null);
		loadingText = (TextView) footerView.findViewById(R.id.list_foot_loading_text);
		loadingText.setText(textResourceId);
	}

	public final ResourceLoadingIndicator attachTo(HeaderFooterListAdapter adapter) {
		attachToWithState(adapter, true);
		return this;
	}

	public final ResourceLoadingIndicator attachToWithState(
			HeaderFooterListAdapter adapter, boolean state) {
		this.adapter = adapter;
		isFooter = true;
		// With state false the adapter is bound but the row is not added, so a later
		// setVisible(true) adds it.
		if (state) {
			adapter.addFooter(footerView);
		}
		attached = state;
		return this;
	}

	public final ResourceLoadingIndicator setVisible(boolean visible) {
		if (attached != visible && adapter != null) {
			if (visible) {
				if (isFooter) {
					adapter.addFooter(footerView);
				} else {
					// 作为列表头部添加
					ListView.FixedViewInfo info = adapter.listView.new FixedViewInfo();
					info.view = footerView;
					info.data = null;
					info.isSelectable = false;
					adapter.headers.add(info);
					adapter.adapter.notifyDataSetChanged();
				}
			} else {
				if (isFooter) {
					adapter.removeFooter(footerView);
				} else {
					adapter.removeHeader(footerView);
				}
			}
		}

		// The recorded state is updated even when no adapter is bound and nothing was added or
		// removed.
		attached = visible;
		return this;
	}

}
