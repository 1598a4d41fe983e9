/*
 * Pages through question fragments. The caller fills the two public lists: getCount reads the size
 * of items, and getItem returns the fragment at the same index from fragments.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class QuestionFragmentStateAdapter extends FragmentStatePagerAdapter {
    /**
     * This list must hold at least as many entries as items, because positions up to the items
     * count index into it.
     */
    public ArrayList fragments;
    public ArrayList items;

    public QuestionFragmentStateAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        // A null items list gives zero pages.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Only delegates to the base class, which handles the saving and removal of the page's
        // fragment.
        super.destroyItem(viewGroup, position, object);
    }
}
