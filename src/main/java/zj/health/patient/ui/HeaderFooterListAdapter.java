/*
 * Wraps a BaseAdapter in a HeaderViewListAdapter and lets callers append footers after
 * construction. The header and footer lists are kept as fields and also handed to the superclass.
 * Each change is signalled through the wrapped adapter's notifyDataSetChanged.
 */
package zj.health.patient.ui;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class HeaderFooterListAdapter extends HeaderViewListAdapter {
    final BaseAdapter adapter;
    final ListView listView;
    final ArrayList headers;
    private final ArrayList footers;

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    public HeaderFooterListAdapter(ListView listView, BaseAdapter baseAdapter) {
        this(new ArrayList(), new ArrayList(), listView, baseAdapter);
    }

    /**
     * The same list instances go to super and to the fields, so adding to footers changes the list
     * the superclass was given.
     */
    private HeaderFooterListAdapter(ArrayList headerViewInfos, ArrayList footerViewInfos, ListView listView, BaseAdapter baseAdapter) {
        super(headerViewInfos, footerViewInfos, baseAdapter);
        headers = headerViewInfos;
        footers = footerViewInfos;
        this.listView = listView;
        adapter = baseAdapter;
    }

    public final HeaderFooterListAdapter addFooter(View v) {
        // FixedViewInfo is an inner class of ListView, hence the listView.new form.
        ListView.FixedViewInfo info = listView.new FixedViewInfo();
        info.view = v;
        info.data = null;
        info.isSelectable = false;
        footers.add(info);
        adapter.notifyDataSetChanged();
        return this;
    }

    @Override
    public boolean removeHeader(View v) {
        boolean result = super.removeHeader(v);
        if (result) {
            // Notifies only when the superclass actually removed the view.
            adapter.notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public boolean removeFooter(View v) {
        boolean result = super.removeFooter(v);
        if (result) {
            adapter.notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        // Emptiness comes from the wrapped adapter alone, so headers and footers do not count.
        return adapter.isEmpty();
    }


}
