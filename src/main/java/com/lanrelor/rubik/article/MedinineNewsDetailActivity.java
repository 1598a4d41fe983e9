/*
 * Shows one medicine news item. The title and date come from the list item handed over in the
 * intent, the photo area is hidden, and only the HTML body is loaded from the network. onCreate
 * binds the views, restores or reads the item, then starts a MedicineNewsDetailTask with the
 * article id. onResult passes the result to showArticleBody. The screen reuses the article detail
 * layout, so getLoadResId and getContentResId name the same loading and scroll views as
 * ArticleDetailActivity.
 */
package com.lanrelor.rubik.article;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.article.model.ArticleDetailModel;
import zj.health.patient.model.ListItemActicleModel;
import com.lanrelor.rubik.article.task.MedicineNewsDetailTask;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class MedinineNewsDetailActivity extends BaseLoadViewActivity {
    @Override
    public final void onResult(Object o) {
        // The result is cast to ArticleDetailModel, so any other result type throws here.
        showArticleBody(((ArticleDetailModel) o));
    }

    /**
     * Read for the title, date and article id in onCreate; the $$Icicle helper keeps it across
     * recreation.
     */
    ListItemActicleModel listItem;

    TextView titleView;
    TextView dateView;
    TextView fromView;
    NetworkedCacheableImageView photoView;
    FrameLayout photoLayout;
    TextView bodyView;
    LinearListView subList;
    View subArticleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);

        titleView = (TextView) BK.findViewIn(this, R.id.article_detail_title);
        dateView = (TextView) BK.findViewIn(this, R.id.article_detail_date);
        fromView = (TextView) BK.findViewIn(this, R.id.article_detail_from);
        photoView = (NetworkedCacheableImageView) BK.findViewIn(this, R.id.article_photo);
        photoLayout = (FrameLayout) BK.findViewIn(this, R.id.article_photo_layout);
        bodyView = (TextView) BK.findViewIn(this, R.id.article_body);
        subList = (LinearListView) BK.findViewIn(this, R.id.article_detial_sub_list);
        subArticleView = BK.findViewIn(this, R.id.article_detial_sub_article);
        // The views are bound before this, but listItem is still set before the setText calls
        // below, from the intent on a fresh start or from saved state otherwise.
        if (savedInstanceState == null) {
            listItem = getIntent().getParcelableExtra("list_item");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        titleView.setText(listItem.title);
        dateView.setText(listItem.date);
        fromView.setText(R.string.article_source);
        fromView.setOnClickListener(new MedinineNewsDetailActivity$1(this));

        new HeaderView(this)
                .setTitle(R.string.article_medicine_use_need_know);

        // The shared layout has a photo slot, which this screen hides since it never loads an
        // image.
        ViewUtils.setGone(photoLayout, true);

        MedicineNewsDetailTask task = new MedicineNewsDetailTask(this, this);
        // The article id goes into the task's request parameters before the request is sent.
        task.request.add("id", listItem.articleId);
        task.request.request();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadResId() {
        return R.id.article_loading;
    }

    @Override
    protected final int getContentResId() {
        return R.id.article_detail_scroll;
    }

    public final void showArticleBody(ArticleDetailModel result) {
        // Html.fromHtml turns the body markup into styled text for the TextView.
        bodyView.setText(Html.fromHtml(result.content));
    }
}
