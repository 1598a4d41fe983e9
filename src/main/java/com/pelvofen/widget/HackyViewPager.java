/*
 * ViewPager whose touch interception swallows IllegalArgumentException from the base class and
 * reports no interception instead.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放大图片时多点触控会让 ViewPager 抛出 IllegalArgumentException, 这里吞掉它
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// Not intercepting leaves the gesture with the child view.
			return false;
		}
	}
}
