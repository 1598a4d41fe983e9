/*
 * Paged article list for one category id. newInstance stores the id in the arguments, and onCreate
 * reads it back or restores it after recreation. createPager builds the page request from the id,
 * while createItems and createAdapter supply the backing list and the multi-type adapter that the
 * base fragment fills. A tapped row opens a detail screen chosen by the same id threshold the
 * request uses.
 */
package com.lanrelor.rubik.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.article.adapter.ListItemMutilActicleAdapter;
import zj.health.patient.model.ListItemActicleModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemMultiTypeFragment;
import zj.health.patient.ui.RequestPagerBuilder;

public class ArticleMultiListFragment extends PagedItemMultiTypeFragment {
    /**
     * Category id. Values below 10 and values of 10 or more take different request codes, parsers
     * and detail screens.
     */
    int classId;

    public static ArticleMultiListFragment newInstance(int classId) {
        Bundle bundle = new Bundle();
        bundle.putInt("class_id", classId);
        ArticleMultiListFragment cf = new ArticleMultiListFragment();
        cf.setArguments(bundle);
        return cf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on a fresh start; after recreation the $$Icicle helper restores
        // the saved id, so the two paths never overwrite each other.
        if (savedInstanceState == null) {
            classId = getArguments().getInt("class_id");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.article_no_data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final int getLoadEndTextRes() {
        return R.string.acticle_load_more;
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        RequestPagerBuilder task = null;
        // Example: classId 3 requests Z002001 with the built-in list parser. classId 12 requests
        // Z002004 with ArticleMultiListFragment$1. Both send class_id and read the list key into
        // ListItemActicleModel.
        if (classId < 10) {
            task = new RequestPagerBuilder(getActivity(), this)
                    .setUrl("Z002001")
                    .addParam("class_id", classId)
                    .setListParser("list", ListItemActicleModel.class);
        } else {
            task = new RequestPagerBuilder(getActivity(), this)
                    .setUrl("Z002004")
                    .addParam("class_id", classId);
            task.parser = new ArticleMultiListFragment$1(this);
        }
        return task;
    }

    @Override
    public final void onListItemClick(ListView list, View view, int position, long id) {
        super.onListItemClick(list, view, position, id);
        // The intent needs getActivity, so navigation is skipped when the fragment is no longer
        // attached.
        if (!isActivityAttached()) {
            return;
        }

        ListItemActicleModel item = (ListItemActicleModel) list.getItemAtPosition(position);
        Intent newIntent = new Intent(getActivity(), ArticleDetailActivity.class);
        // The intent starts out aimed at ArticleDetailActivity and is retargeted for ids below 10,
        // matching the split in createPager; either screen reads the list_item extra.
        if (classId < 10) {
            newIntent.setClass(getActivity(), WeekArticleDetailActivity.class);
        }
        newIntent.putExtra("list_item", item);
        startActivity(newIntent);
    }

    @Override
    protected final MultiTypeFactoryAdapter createAdapter(List mItems) {
        return new ListItemMutilActicleAdapter(getActivity(), mItems);
    }

    @Override
    protected final List createItems() {
        return new ArrayList();
    }

}
