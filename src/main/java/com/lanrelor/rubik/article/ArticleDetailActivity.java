/*
 * Shows one article. The title and date come straight from the list item passed in the intent,
 * while the big photo and the HTML body arrive later from a network request. onCreate restores or
 * reads the item, binds the views, wires the source link and fires the request coded Z002006 with
 * the article id. onResult then receives the parsed ArticleDetailModel. getLoadResId and
 * getContentResId name the loading view and the scroll view used by the base class.
 */
package com.lanrelor.rubik.article;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.article.model.ArticleDetailModel;
import zj.health.patient.model.ListItemActicleModel;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.ui.RequestBuilder;
import zj.health.patient.ui.RequestBuilder$ObjectParse;
import zj.health.patient.utils.Utils;

public class ArticleDetailActivity extends BaseLoadViewActivity {
    @Override
    public final void onResult(Object o) {
        // This cast matches the parser set in onCreate, which builds ArticleDetailModel from the
        // response's article object.
        ArticleDetailModel result = (ArticleDetailModel) o;

        PicassoBitmapOptions options = new PicassoBitmapOptions(photoView);
        // The placeholder is resolved from a theme attribute, so it follows the current theme
        // instead of a fixed drawable.
        options.placeholderResId = Utils.resolveAttrResId(this, R.attr.bg_article_default_big);
        photoView.loadImage(result.bigPhoto, options);
        bodyView.setText(Html.fromHtml(result.content));
    }

    /**
     * Read in onCreate for the title, date and article id, so it must be set before those calls;
     * the $$Icicle helper keeps it across recreation.
     */
    ListItemActicleModel listItem;

    TextView titleView;
    TextView dateView;
    TextView fromView;
    NetworkedCacheableImageView photoView;
    TextView bodyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);

        // A fresh launch takes the item from the list_item extra. After recreation the saved copy
        // is restored instead, and both paths finish before the setText calls below.
        if (savedInstanceState == null) {
            listItem = getIntent().getParcelableExtra("list_item");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        titleView = (TextView) BK.findViewIn(this, R.id.article_detail_title);
        dateView = (TextView) BK.findViewIn(this, R.id.article_detail_date);
        fromView = (TextView) BK.findViewIn(this, R.id.article_detail_from);
        photoView = (NetworkedCacheableImageView) BK.findViewIn(this, R.id.article_photo);
        bodyView = (TextView) BK.findViewIn(this, R.id.article_body);

        titleView.setText(listItem.title);
        dateView.setText(listItem.date);
        fromView.setText(R.string.article_source);
        // The source label doubles as a link that opens a download page outside the app.
        fromView.setOnClickListener(new ArticleDetailActivity$1(this));

        new HeaderView(this)
                .setTitle(R.string.article_detail_title);

        RequestBuilder builder = new RequestBuilder(this)
                .setCode("Z002006")
                .putParam("id", listItem.articleId);
        // The response's article key is parsed into ArticleDetailModel, which is the type onResult
        // casts to.
        builder.parser = new RequestBuilder$ObjectParse("article",
                ArticleDetailModel.class);
        builder.execute();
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
}
