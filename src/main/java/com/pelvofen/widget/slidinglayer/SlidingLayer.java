/*
 * A FrameLayout shown or hidden by an opened flag. openLayer makes it visible, closeLayer hides
 * it, and after inflation it starts hidden unless it is already opened. No animation runs;
 * smoothAnim is not read.
 */
package com.pelvofen.widget.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可以打开/关闭的浮层, 关闭时不显示
 */
public class SlidingLayer extends FrameLayout {

	private boolean opened;

	public SlidingLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (!opened) {
			setVisibility(View.GONE);
		}
	}

	public boolean isOpened() {
		return opened;
	}

	public void openLayer() {
		opened = true;
		setVisibility(View.VISIBLE);
	}

	/**
	 * @param smoothAnim 是否动画 (这里直接关闭)
	 * @param forceClose 已关闭时也执行
	 */
	public void closeLayer(boolean smoothAnim, boolean forceClose) {
		// forceClose hides the layer even when the flag already says it is closed.
		if (opened || forceClose) {
			opened = false;
			setVisibility(View.GONE);
		}
	}
}
