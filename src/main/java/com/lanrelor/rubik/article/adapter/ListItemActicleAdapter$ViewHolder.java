/*
 * Holds the views of one row in the single-layout article list and fills them from an article
 * model. The constructor looks up the image, content and title views once. onBind then sets both
 * texts and starts loading the small photo into the image view.
 */
package com.lanrelor.rubik.article.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.article.R$attr;
import com.lanrelor.rubik.article.R$id;
import zj.health.patient.model.ListItemActicleModel;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;
import zj.health.patient.utils.Utils;

class ListItemActicleAdapter$ViewHolder extends
        FactoryAdapter$ViewHolderFactoryAdapter {

    NetworkedCacheableImageView image;
    TextView content;
    TextView title;
    final ListItemActicleAdapter adapter;

    public ListItemActicleAdapter$ViewHolder(ListItemActicleAdapter adapter, View row) {
        this.adapter = adapter;

        image = (NetworkedCacheableImageView) BK.findViewIn(row,
                R$id.list_item_article_image);
        content = (TextView) BK.findViewIn(row,
                R$id.list_item_article_content);
        title = (TextView) BK.findViewIn(row,
                R$id.list_item_article_title);
    }

    @Override
    public final void onBind(Object data) {
        // data must be a ListItemActicleModel; anything else throws ClassCastException.
        ListItemActicleModel article = (ListItemActicleModel) data;
        content.setText(article.content);
        title.setText(article.title);
        PicassoBitmapOptions options = new PicassoBitmapOptions(image);
        // The placeholder comes from the bg_acticle_default attribute, resolved against the image
        // view itself rather than fixed to one resource. A new options object is built on every
        // bind.
        options.placeholderResId = Utils.resolveViewAttrResId(image, R$attr.bg_acticle_default);
        image.loadImage(article.smallPhoto, options);

    }

}
