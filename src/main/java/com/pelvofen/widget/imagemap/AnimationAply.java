/*
 * Hides the source view at once and shows the target turned by degrees about its vertical axis,
 * then animates it back to 0 over 300 ms.
 */
package com.pelvofen.widget.imagemap;

import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 两张图片之间的翻转: 隐藏当前图片, 显示另一张并从 degrees 转回正面
 */
public final class AnimationAply {

	public static void applyRotation(PhotoViewAttacher from, PhotoViewAttacher to, int degrees) {
		ImageView fromView = from.getImageView();
		ImageView toView = to.getImageView();
		fromView.setVisibility(View.GONE);
		toView.setVisibility(View.VISIBLE);
		// e.g. 90 starts the target edge-on, so it appears to swing into view.
		toView.setRotationY(degrees);
		toView.animate().rotationY(0).setDuration(300).start();
	}
}
