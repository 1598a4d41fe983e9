/*
 * Binds the header row of the multi-layout article list, which shows only a title and the large
 * photo. Its views are looked up by the ids ending in _1. The adapter pairs this holder with
 * list_item_article_1.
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
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;
import zj.health.patient.utils.Utils;

class ListItemMutilActicleAdapter$ViewTitle implements
        MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {

    NetworkedCacheableImageView image;
    TextView title;

    public ListItemMutilActicleAdapter$ViewTitle(View row) {
        image = (NetworkedCacheableImageView) BK.findViewIn(row,
                R$id.list_item_article_image_1);
        title = (TextView) BK.findViewIn(row,
                R$id.list_item_article_title_1);
    }

    @Override
    public final void bind(Object data) {

        // data must be a ListItemActicleModel; content and smallPhoto are ignored here.
        ListItemActicleModel article = (ListItemActicleModel) data;
        title.setText(article.title);
        PicassoBitmapOptions options = new PicassoBitmapOptions(image);
        // The header uses the bg_article_default_big placeholder and then loads bigPhoto instead
        // of smallPhoto.
        options.placeholderResId = Utils.resolveViewAttrResId(image, R$attr.bg_article_default_big);
        // This request is labelled with the adapter name; the regular-row holders set no tag.
        options.tag = "ListItemMutilActicleAdapter";
        image.loadImage(article.bigPhoto, options);

    }

}
