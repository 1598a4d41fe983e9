/*
 * Shows a weekly article with its list of related articles. onCreate takes the list item from the
 * launching intent or, on recreation, from saved state, fills in the title and date, and requests
 * the detail from WeekArticleDetailTask by the item's articleId. onResult casts what it receives
 * to ArticleWeekDetailModel and passes it to showDetail, which loads the large photo, renders the
 * HTML body and, when related articles exist, reveals their section and lists them. Tapping one
 * opens WeekArticleDetail2Activity with that article in the same "list_item" extra this activity
 * reads, so both screens share the item type.
 */
package com.lanrelor.rubik.article;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.article.adapter.ListItemActicleAdapter;
import com.lanrelor.rubik.article.model.ArticleWeekDetailModel;
import zj.health.patient.model.ListItemActicleModel;
import com.lanrelor.rubik.article.task.WeekArticleDetailTask;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.utils.Utils;

public class WeekArticleDetailActivity extends BaseLoadViewActivity {

    ListItemActicleModel model;

    TextView titleView;

    TextView dateView;

    TextView fromView;

    NetworkedCacheableImageView photoView;

    TextView bodyView;

    LinearListView subListView;

    View subArticleView;

    @Override
    public final void onResult(Object object) {
        // The cast assumes the result is an ArticleWeekDetailModel; any other type throws
        // ClassCastException.
        showDetail((ArticleWeekDetailModel) object);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.layout_article_detail);
        titleView = (TextView) BK.findViewIn(this, R$id.article_detail_title);
        dateView = (TextView) BK.findViewIn(this, R$id.article_detail_date);
        fromView = (TextView) BK.findViewIn(this, R$id.article_detail_from);
        photoView = (NetworkedCacheableImageView) BK.findViewIn(this, R$id.article_photo);
        bodyView = (TextView) BK.findViewIn(this, R$id.article_body);
        subListView = (LinearListView) BK.findViewIn(this, R$id.article_detial_sub_list);
        // showDetail calls setGone(false) on this section only when the detail has related
        // articles.
        subArticleView = BK.findViewIn(this, R$id.article_detial_sub_article);
        // A fresh launch reads the item from the "list_item" extra, and a recreated activity
        // restores model from the bundle. model must be non-null past this point, because its
        // fields are read below.
        if (savedInstanceState == null) {
            model = (ListItemActicleModel) getIntent().getParcelableExtra("list_item");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        titleView.setText(model.title);
        dateView.setText(model.date);
        fromView.setText(R$string.article_source);
        fromView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://download.example/app.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        new HeaderView(this).setTitle(R$string.article_week_detail_title);

        // load the article body by its id
        WeekArticleDetailTask task = new WeekArticleDetailTask(this, this);
        long id = model.articleId;
        // articleId is boxed to Long and sent as the request's "id" parameter.
        task.request.add("id", Long.valueOf(id));
        task.request.request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // model goes into the same bundle after the base state, which is the bundle onCreate hands
        // to Bundles.restoreInstanceState.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadResId() {
        return R$id.article_loading;
    }

    @Override
    protected final int getContentResId() {
        return R$id.article_detail_scroll;
    }

    public final void showDetail(final ArticleWeekDetailModel detail) {
        PicassoBitmapOptions options = new PicassoBitmapOptions(photoView);
        // The placeholder comes from the theme's bg_article_default_big attribute, so the drawable
        // shown before the photo loads follows the current theme.
        options.placeholderResId = Utils.resolveAttrResId(this, R$attr.bg_article_default_big);
        photoView.loadImage(detail.bigPhoto, options);
        bodyView.setText(Html.fromHtml(detail.content));
        // With an empty list, the section's visibility and the list's adapter are both left
        // unchanged.
        if (!detail.articles.isEmpty()) {
            ViewUtils.setGone(subArticleView, false);
            subListView.setAdapter(new ListItemActicleAdapter(this, detail.articles));
        }
        // The listener captures detail, so index i selects from the same articles list the adapter
        // was built from.
        subListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView linearListView, int i) {
                Intent intent = new Intent(linearListView.getContext(),
                        WeekArticleDetail2Activity.class);
                // Each article is cast to Parcelable so putExtra can carry it to the next screen.
                intent.putExtra("list_item", (Parcelable) detail.articles.get(i));
                startActivity(intent);
            }
        });
    }
}
