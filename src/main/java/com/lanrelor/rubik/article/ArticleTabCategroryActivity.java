/*
 * Tabbed screen of article categories. Two parallel resource arrays give each tab's label and
 * type, ArticleCategroyAdapter turns them into fragment pages, and the tab strip is bound to the
 * ViewPager once the adapter is set.
 */
package com.lanrelor.rubik.article;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanrelor.rubik.article.adapter.ArticleCategroyAdapter;
import com.pelvofen.widget.PagerSlidingTabStrip;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ArticleTabCategroryActivity extends BaseFragmentActivity {
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;

    /**
     * Static, so one value serves every instance; it must be set false before the activity is
     * created to hide the header's home button.
     */
    public static boolean showHeaderLeft = true;

    private ArticleCategroyAdapter categoryAdapter;
    private int[] categoryTypes;
    private String[] categoryTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_pager_tabs);

        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.acticle_category_title);
        if (showHeaderLeft) {
            headerView.showHomeButton();
        }

        viewPager = (ViewPager) BK.findViewIn(this, R.id.pager);
        tabStrip = (PagerSlidingTabStrip) BK.findViewIn(this, R.id.tabs);

        // Both arrays are passed together to the adapter, so they should match in length and
        // order, one entry per tab.
        categoryTexts = getResources().getStringArray(R.array.article_category_text);
        categoryTypes = getResources().getIntArray(R.array.article_category_type);
        categoryAdapter = new ArticleCategroyAdapter(getSupportFragmentManager(), categoryTexts, categoryTypes);
        viewPager.setAdapter(categoryAdapter);
        tabStrip.setViewPager(viewPager);
    }

}
