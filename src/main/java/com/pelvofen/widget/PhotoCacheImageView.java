/*
 * Network image view that feeds every new drawable to a PhotoViewAttacher so pinch zoom follows
 * the current image.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 可缩放的网络图片: 经缓存加载图片 (loadImage), 用 PhotoViewAttacher 支持手势缩放
 */
public class PhotoCacheImageView extends NetworkedCacheableImageView {

	private final PhotoViewAttacher attacher;

	public PhotoCacheImageView(Context context) {
		super(context);
		attacher = new PhotoViewAttacher(this);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// attacher is still null if setImageDrawable runs inside the super constructor, before the
		// field is assigned.
		if (attacher != null) {
			attacher.update();
		}
	}
}
