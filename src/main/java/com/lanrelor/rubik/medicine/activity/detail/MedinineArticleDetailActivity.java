/*
 * Shows one article. Its title and date come at once from the ListItemActicleModel passed in the
 * intent, while the body is fetched by MedicineNewsDetailTask using the article's id. onCreate
 * binds the views, resolves the article from the intent or from saved state, fills the header and
 * source line, then fires the request. The task's result reaches onResult, which renders the body
 * through showArticle. onSaveInstanceState keeps the article so a recreated screen can redraw
 * without the intent.
 */
package com.lanrelor.rubik.medicine.activity.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.model.ArticleDetailModel;
import zj.health.patient.model.ListItemActicleModel;
import com.lanrelor.rubik.medicine.task.MedicineNewsDetailTask;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class MedinineArticleDetailActivity extends BaseLoadViewActivity {

    TextView titleView;
    TextView dateView;
    NetworkedCacheableImageView photoView;
    FrameLayout photoLayout;
    TextView bodyView;

    LinearListView subList;
    View subArticle;
    TextView sourceView;

    ListItemActicleModel article;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.layout_medicine_detail);
        BK.bindActivity(this);
        titleView = (TextView) BK.findViewIn(this, R.id.article_detail_title);
        dateView = (TextView) BK.findViewIn(this, R.id.article_detail_date);
        photoView = (NetworkedCacheableImageView) BK.findViewIn(this, R.id.article_photo);
        photoLayout = (FrameLayout) BK.findViewIn(this, R.id.article_photo_layout);
        bodyView = (TextView) BK.findViewIn(this, R.id.article_body);
        subList = (LinearListView) BK.findViewIn(this, R.id.article_detial_sub_list);
        subArticle = BK.findViewIn(this, R.id.article_detial_sub_article);
        sourceView = (TextView) BK.findViewIn(this, R.id.article_detail_from);
        // article must be non-null after this branch, since the next lines read its title, date
        // and articleId.
        if (b == null) {
            article = getIntent().getParcelableExtra("list_item");
        } else {
            Bundles.restoreInstanceState(this, b);
        }
        titleView.setText(article.title);
        dateView.setText(article.date);
        sourceView.setText(R.string.article_source);
        // Tapping the source line starts an ACTION_VIEW intent for a fixed web address, leaving
        // the handling to whichever app claims it.
        sourceView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Uri localUri = Uri.parse("https://downloads.example/app.apk");
                Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
                MedinineArticleDetailActivity.this.startActivity(localIntent);
            }
        });
        new HeaderView(this).setTitle(R.string.medicine_use_need_know_detail_title);
        ViewUtils.setGone(photoLayout, true);
        MedicineNewsDetailTask t = new MedicineNewsDetailTask(this, this);
        // The id parameter must be added before request() sends the call.
        t.request.add("id", article.articleId);
        t.request.request();
    }

    @Override
    protected void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
        Bundles.saveInstanceState(this, b);
    }

    @Override
    protected final int getLoadResId() {
        return R.id.article_loading;
    }

    @Override
    protected final int getContentResId() {
        return R.id.article_detail_scroll;
    }

    @Override
    public final void onResult(Object o) {
        showArticle((ArticleDetailModel) o);
    }

    public final void showArticle(ArticleDetailModel a) {
        // content is parsed as HTML, so its tags become styled text rather than showing literally.
        bodyView.setText(Html.fromHtml(a.content));
    }
}
