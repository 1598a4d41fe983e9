/*
 * Runs a keyword search over first-aid entries. The keyword arrives in the "keyword" intent extra
 * or from saved state. It seeds a header, a search box and a FirstAidSearchFragment placed in
 * list_container. A changed search pushes the new term into the fragment and its pager task, then
 * refreshes the list. While resumed, the activity listens on the Otto bus for FristAidEvent and
 * opens FristAidDetailActivity for the tapped entry.
 */
package com.lanrelor.rubik.healthpedia.fristaid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.github.dalvora.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.event.FristAidEvent;
import com.lanrelor.rubik.healthpedia.fristaid.task.FirstAidSearchTask;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class FirstAidSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    /**
     * Package-visible because the $$Icicle helper in this package reads and writes it directly.
     */
    String keyword;

    private FirstAidSearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);

        // A fresh launch takes the term from the intent. A recreation restores it from saved state
        // instead, so a later search is not overwritten by the original extra.
        if(savedInstanceState == null)
        {
            keyword = getIntent().getStringExtra("keyword");
        }
        else
        {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        HeaderView header = new HeaderView(this);
        header.setTitle(R.string.first_aid_search_title);

        CustomSearchView searchView = new CustomSearchView(this);
        searchView.setSearchText(keyword).setHint(R.string.first_aid_search_tip).searchListener = this;

        // A new fragment is built and swapped in on every create, including after recreation,
        // carrying the current keyword.
        searchFragment = FirstAidSearchFragment.newInstance(keyword);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.list_container, searchFragment);

        transaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Item taps are handled only between onResume and onPause. The register and unregister
        // calls must stay paired.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }


    @Override
    public final void onSearch(String keyword) {
        // The list reloads only when the term changes, so searching "burn" twice refreshes once.
        if(searchFragment != null)
        {
            if(!keyword.equals(this.keyword))
            {
                this.keyword = keyword;

                // The new term goes to the fragment field for saved state and to the pager task
                // for the next request. The cast holds because FirstAidSearchFragment.createPager
                // builds a FirstAidSearchTask.
                searchFragment.keyword = keyword;
                ((FirstAidSearchTask)searchFragment.getPager()).setKeyword(keyword);
                searchFragment.refresh();
            }
        }
    }

    @Subscribe
    public void onItemOnClick(FristAidEvent event)
    {
        // Passes the "class_id" and "class_name" extras that FristAidDetailActivity reads.
        Intent intent = new Intent(this, FristAidDetailActivity.class);
        intent.putExtra("class_id", event.classId);
        intent.putExtra("class_name", event.className);
        startActivity(intent);
    }
}
