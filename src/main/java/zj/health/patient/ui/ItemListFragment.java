/*
 * Abstract list screen: subclasses supply the item list, its FactoryAdapter and the pager that
 * fetches data. onViewCreated finds the list, progress and empty views and installs the adapter
 * wrapped in a HeaderFooterListAdapter. onActivityCreated starts the pager when no items are held
 * yet. Pager results reach onResult, which appends them to items, the very list the adapter was
 * built on, then refreshes visibility and the adapter. updateViewState and the loading flag decide
 * which of the progress bar, the list or the empty view is visible.
 */
package zj.health.patient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrelor.resource.R;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.adapter.FactoryAdapter;

public abstract class ItemListFragment extends DialogFragment implements OnLoadingDialogListener {
    /**
     * Kept through onDestroyView, so a recreated view reuses the loaded items instead of
     * requesting again.
     */
    public List items;
    public TextView emptyView;
    protected ProgressBar loadingView;
    protected ListView listView;
    /**
     * Last state applied by updateViewState: true once content or the empty view has been shown,
     * false while the progress bar is up.
     */
    protected boolean loading;
    protected ListPagerRequestListener pager;

    @Override
    public final void onResult(Object result) {
        appendItems((List) result);
    }

    public final ListPagerRequestListener getPager() {
        return pager;
    }

    public final boolean isItemsEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With items already loaded, only visibility is restored, without animation and without a
        // new request.
        if (!isItemsEmpty()) {
            updateViewState(true, false);
        } else {
            pager = createPager();
            pager.execute();
        }
    }

    @Override
    public void onDismiss() {
        // Passing false brings the progress bar up with a fade.
        updateViewState(false, true);
    }

    @Override
    public void onMessage(Message msg) {
        // For a code other than 200, a non-empty list only refreshes the adapter, while an empty
        // one switches to the empty view. Code 200 changes neither.
        if (msg.what != 200) {
            if (!items.isEmpty()) {
                notifyAdapterChanged();
            } else {
                updateViewState(true, true);
            }
        }
        // Re-registers the empty view on every message while the list still exists.
        if (null != listView)
            listView.setEmptyView(emptyView);

    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        return inflate.inflate(R.layout.layout_fragment_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting loading to false makes the next updateViewState(true, …) on a new view take
        // the transition branch and reapply every visibility.
        loading = false;
        emptyView = null;
        loadingView = null;
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(android.R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                ItemListFragment.this.onListItemClick((ListView) parent, v, position, id);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView parent, View v, int position, long id) {
                // Returning false leaves long presses unconsumed.
                return isLongClickEnabled();
            }
        });

        loadingView = (ProgressBar) view.findViewById(R.id.pb_loading);
        emptyView = (TextView) view.findViewById(android.R.id.empty);
        // Runs after listView is assigned, because setupAdapter wraps it through this.listView.
        setupAdapter(getActivity(), listView);
    }

    protected void setupAdapter(Activity activity, ListView listView) {
        // createItems runs only once; later calls reuse the existing list.
        if (items == null) {
            items = createItems();
        }
        FactoryAdapter factoryAdapter = createAdapter(items);
        listView.setAdapter(new HeaderFooterListAdapter(this.listView, factoryAdapter));
    }

    public void onListItemClick(ListView listView, View view, int position, long id) {

    }


    /**
     * Being static, a subclass method of the same name hides rather than overrides it, and the
     * listener above keeps calling this one.
     */
    public static boolean isLongClickEnabled() {
        return false;
    }

    protected abstract FactoryAdapter createAdapter(List albums);

    protected abstract ListPagerRequestListener createPager();

    protected abstract List createItems();

    public final void refresh() {
        Bundle arguments = new Bundle();
        // The forceRefresh flag sends loadData down the clear-and-restart path.
        arguments.putBoolean("forceRefresh", true);
        loadData(arguments);
    }

    public final void loadMore() {
        loadData((Bundle) null);
    }

    private void loadData(Bundle arguments) {
        // Does nothing once detached. A forced refresh clears items, shows the progress bar and
        // runs pager.execute again; any other call goes to pager.loadMore.
        if (isActivityAttached()) {
            if (arguments != null && arguments.getBoolean("forceRefresh", false)) {
                items.clear();
                notifyAdapterChanged();
                this.updateViewState(false, true);
                this.pager.execute();
            } else {
                pager.loadMore();
            }
        }
    }

    public void appendItems(List items) {
        if (this.items != null) {
            this.items.addAll(items);
        }
        // Animates only while resumed. A null items field skips the append but still updates the
        // views.
        updateViewState(true, isResumed());
        notifyAdapterChanged();
    }

    public final ListView getListView() {
        return listView;
    }

    protected final HeaderFooterListAdapter getHeaderFooterAdapter() {
        // Null after onDestroyView; otherwise the cast relies on setupAdapter having installed the
        // wrapper.
        return listView != null ? (HeaderFooterListAdapter) listView.getAdapter() : null;
    }

    private ItemListFragment notifyAdapterChanged() {
        HeaderFooterListAdapter headerFooterListAdapter = getHeaderFooterAdapter();
        if (headerFooterListAdapter != null) {
            FactoryAdapter factoryAdapter = (FactoryAdapter) headerFooterListAdapter.adapter;
            if (factoryAdapter != null) {
                factoryAdapter.notifyDataSetChanged();
            }
        }
        return this;
    }

    private ItemListFragment animateView(View view, boolean animate) {
        if (view != null) {
            // A null view is ignored; false clears any running animation instead of fading in.
            if (animate) {
                view.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            } else {
                view.clearAnimation();
            }
        }
        return this;
    }

    /**
     * Example: with loading false and three items, (true, true) sets loading, marks the progress
     * and empty views gone and fades the list in. A later (true, x) after items empties only swaps
     * list and empty view, without animation. (false, x) while already false changes nothing.
     */
    private ItemListFragment updateViewState(boolean isLoading, boolean animate) {
        if (isActivityAttached()) {
            if (isLoading == loading) {
                if (isLoading) {
                    if (items.isEmpty()) {
                        ViewUtils.setGone(listView, true);
                        ViewUtils.setGone(emptyView, false);
                    } else {
                        ViewUtils.setGone(emptyView, true);
                        ViewUtils.setGone(listView, false);
                    }
                }
            } else {
                loading = isLoading;
                if (isLoading) {
                    if (!items.isEmpty()) {
                        ViewUtils.setGone(loadingView, true);
                        ViewUtils.setGone(emptyView, true);
                        animateView(listView, animate);
                        ViewUtils.setGone(listView, false);
                    } else {
                        ViewUtils.setGone(loadingView, true);
                        ViewUtils.setGone(listView, true);
                        animateView(emptyView, animate);
                        ViewUtils.setGone(emptyView, false);
                    }
                } else {
                    ViewUtils.setGone(listView, true);
                    ViewUtils.setGone(emptyView, true);
                    animateView(loadingView, animate);
                    ViewUtils.setGone(loadingView, false);
                }
            }
        }
        return this;

    }

    public final ItemListFragment setEmptyText(int resId) {
        if (emptyView != null) {
            // Before the view exists, the text is dropped.
            emptyView.setText(resId);
        }
        return this;
    }
}
