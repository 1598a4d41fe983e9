/*
 * Shows one article. The list item passed in, or restored after recreation, fills the title and
 * date at once. An ArticleDetailTask then fetches the full article by its id and hands the answer
 * back through onResult, which draws the big photo and the HTML body. Tapping the source label
 * sends a view intent to an external download page. The two resource-id getters give the base
 * class its loading view and its scrollable content view.
 */
package com.lanrelor.rubik.medicine.activity.article;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.model.ArticleDetailModel;
import zj.health.patient.model.ListItemActicleModel;
import com.lanrelor.rubik.medicine.task.ArticleDetailTask;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class ArticleDetailActivity extends BaseLoadViewActivity {
    /**
     * Must be non-null by the end of onCreate, since its title, date and articleId are read right
     * away; it comes from the "list_item" intent extra on a fresh start and from saved state after
     * recreation.
     */
    ListItemActicleModel listItem;
    TextView titleView;
    TextView dateView;
    TextView sourceView;
    NetworkedCacheableImageView photoView;
    TextView bodyView;

    @Override
    public final void onResult(Object result) {
        // The task is expected to deliver an ArticleDetailModel; any other type fails this cast.
        showDetail((ArticleDetailModel) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before BK binds and looks up the views, since every id below
        // lives in it.
        setContentView(R.layout.layout_medicine_detail);
        BK.bindActivity(this);
        titleView = (TextView) BK.findViewIn(this, R.id.article_detail_title);
        dateView = (TextView) BK.findViewIn(this, R.id.article_detail_date);
        photoView = (NetworkedCacheableImageView) BK.findViewIn(this, R.id.article_photo);
        bodyView = (TextView) BK.findViewIn(this, R.id.article_body);
        sourceView = (TextView) BK.findViewIn(this, R.id.article_detail_from);
        sourceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://download.example/app.apk");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });
        // savedInstanceState is null only on a fresh start, so the intent is read then; after
        // recreation the saved item is used instead.
        if (savedInstanceState == null) {
            listItem = getIntent().getParcelableExtra("list_item");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        titleView.setText(listItem.title);
        dateView.setText(listItem.date);
        sourceView.setText(R.string.article_source);
        new HeaderView(this).setTitle(R.string.medicine_detail_title_1);
        // The article id goes out as the "id" parameter; the answer arrives later through
        // onResult, so showDetail runs after onCreate has finished.
        ArticleDetailTask task = new ArticleDetailTask(this, this);
        task.request.add("id", Long.valueOf(listItem.articleId));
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

    public final void showDetail(ArticleDetailModel model) {
        // The placeholder shows until the big photo has loaded, and Html.fromHtml turns the
        // content's markup into styled text.
        PicassoBitmapOptions options = new PicassoBitmapOptions(photoView);
        options.placeholderResId = R.drawable.res_bg_article_default_big;
        photoView.loadImage(model.bigPhoto, options);
        bodyView.setText(Html.fromHtml(model.content));
    }
}
