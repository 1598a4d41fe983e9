/*
 * Feeds a ViewPager of header images from a SparseArray of HomePagerAdapter$HomePagerItem entries.
 * instantiateItem inflates one image view per page, fills it from a bundled drawable or a network
 * URL, adds it to the container and returns it. The view itself serves as the page key, so
 * destroyItem removes that same object and isViewFromObject compares by identity. refresh tells
 * the pager to re-query after the shared array has changed.
 */
package com.lanrelor.rubik.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrelor.rubik.henanrmyy.R;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class HomePagerAdapter extends PagerAdapter {
    private final Context context;

    private final LayoutInflater inflater;
    /**
     * Kept by reference from the constructor, so the caller's later changes appear after refresh;
     * null counts as zero pages.
     */
    private SparseArray items;


    public HomePagerAdapter(Context context, SparseArray items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // With no items, no view is created or added to the container.
        if (getCount() <= 0) {
            return null;
        }

        view = inflater.inflate(R.layout.layout_header_image, container, false);
        NetworkedCacheableImageView imageView = (NetworkedCacheableImageView) view.findViewById(R.id.header_image);
        // The position is used as a SparseArray key, not an index, so the keys should run from 0
        // to size minus 1 for each page to find its item.
        HomePagerAdapter$HomePagerItem item = (HomePagerAdapter$HomePagerItem) items.get(position);
        // A null or empty URL falls back to the drawable in imageResource; otherwise the image
        // loads over the network with a default head icon shown until it arrives.
        if (TextUtils.isEmpty(item.imageUrl)) {
            imageView.setImageResource(item.imageResource);
        } else {
            PicassoBitmapOptions options = new PicassoBitmapOptions(imageView);
            options.placeholderResId = R.drawable.ico_head_default;
            options.recyclePolicy = BitmapLruCache.RecyclePolicy.PRE_HONEYCOMB_ONLY;
            imageView.loadImage(item.imageUrl, options);
        }
        TextUtils.isEmpty(item.articleUrl);

        // The view is added here and also returned, because the pager passes this same object back
        // to destroyItem and isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // A missing key gives a null title here instead of a failure.
        HomePagerAdapter$HomePagerItem item = (HomePagerAdapter$HomePagerItem) items.get(position);
        return item != null ? item.title : null;
    }
}
