/*
 * Supplies the pages of a tabbed pager. Each position reads its page type from pageTypes to pick
 * the fragment, and reads its tab label from the parallel titles array. The constructor rejects a
 * null or empty titles array but does not check pageTypes.
 */
package com.lanrelor.rubik.article.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.rubik.article.ArticleMultiListFragment;
import com.lanrelor.rubik.article.MedicineListFragment;

public class ArticleCategroyAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final int[] pageTypes;

    public ArticleCategroyAdapter(FragmentManager fm, String[] titles, int[] pageTypes) {
        super(fm);
        if (titles == null || titles.length == 0) {
            throw new RuntimeException("titles can not null and lenght can not 0");
        }
        this.titles = titles;
        this.pageTypes = pageTypes;
    }

    @Override
    public final Fragment getItem(int i) {
        int type = pageTypes[i];
        // Type 3 gets a medicine list fragment; any other value gets a multi-article list
        // fragment. Either way, the fragment receives the same type value.
        return type == 3 ? MedicineListFragment.newInstance(pageTypes[i]) : ArticleMultiListFragment.newInstance(pageTypes[i]);
    }

    @Override
    public final int getCount() {
        // The count is fixed at eight whatever the array lengths are, so titles and pageTypes each
        // need at least eight entries, or getItem and getPageTitle throw
        // ArrayIndexOutOfBoundsException.
        return 8;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
