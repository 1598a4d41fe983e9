/*
 * Scroll-triggered paging over ItemListMultiTypeFragment, with onMessage made final here.
 * setupAdapter attaches a ResourceLoadingIndicator to the wrapped adapter, and onScroll asks for
 * more once the last visible row passes the item count. loadingMore, set in onDismiss and cleared
 * in onMessage, keeps requests from overlapping.
 */
package zj.health.patient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanrelor.resource.R;

public abstract class PagedItemMultiTypeFragment extends ItemListMultiTypeFragment implements AbsListView.OnScrollListener {
    private ResourceLoadingIndicator indicator;
    private boolean loadingMore;

    @Override
    protected final void setupAdapter(Activity activity, ListView listView) {
        super.setupAdapter(activity, listView);
        if (indicator != null) {
            // Second and later setupAdapter calls reattach the indicator kept from the first view.
            indicator.attachToWithState(getHeaderFooterAdapter(), false);
        } else {
            indicator = new ResourceLoadingIndicator(activity, getLoadEndTextRes());
            indicator.attachTo(getHeaderFooterAdapter());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered after super, so the scroll checks see the pager chosen during activity
        // creation.
        getListView().setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fewer than 20 items, a last page, or a request already in flight each stop paging here.
        if (isActivityAttached() && !isItemsEmpty() && pager != null && !loadingMore && items.size() >= 20 && !pager.isLastPage()) {
            if (!indicator.attached) {
                indicator.setVisible(!pager.isLastPage());
            } else if (listView != null && listView.getLastVisiblePosition() >= items.size()) {
                // For example, with 25 items, reaching position 25, just past index 24, calls
                // loadMore.
                loadMore();
            }
        }
    }

    @Override
    public final void onDismiss() {
        // Skipping super keeps the list visible during paging.
        loadingMore = true;
    }

    @Override
    public final void onMessage(Message msg) {
        super.onMessage(msg);
        loadingMore = false;
        // Hidden once the pager reports its last page.
        indicator.setVisible(!pager.isLastPage());
    }

    public int getLoadEndTextRes() {
        return R.string.list_end_load_text;
    }

}
