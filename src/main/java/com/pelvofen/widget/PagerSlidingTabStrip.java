/*
 * Tab strip driven by a ViewPager. setViewPager builds one TextView tab per adapter page from its
 * title and wires each tab's click to setCurrentItem. It listens for page selection to recolor the
 * tabs and scroll the selected one into view. The pager must already have an adapter, and tabs are
 * built only when setViewPager runs.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签条: 每页一个标签 (页标题), 点击标签切换页面, 当前页标签高亮
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout tabsContainer;
	private ViewPager pager;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill viewport stretches the tabs across the width when they fit; otherwise the strip
		// scrolls.
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		// setOnPageChangeListener holds a single listener, so this replaces any one the caller set
		// earlier through it.
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				updateTabs(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		notifyDataSetChanged();
	}

	private void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			// 12 dp of side padding, e.g. 24 px at density 2.
			int padding = (int) (12 * getResources().getDisplayMetrics().density);
			tab.setPadding(padding, 0, padding, 0);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Wrap width with weight 1 shares spare space evenly among tabs when the viewport is
			// filled.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT, 1f));
		}
		// Colors the tabs for the current page right after building them, since onPageSelected
		// fires only on later changes.
		updateTabs(pager.getCurrentItem());
	}

	private void updateTabs(int selected) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			View tab = tabsContainer.getChildAt(i);
			tab.setSelected(i == selected);
			((TextView) tab).setTextColor(i == selected ? Color.rgb(0x2a, 0x9a, 0xd6) : Color.DKGRAY);
		}
		// Skips the scroll for an index with no tab, e.g. an empty adapter where current item 0
		// has none.
		if (selected >= 0 && selected < tabsContainer.getChildCount()) {
			// Scrolls so the selected tab's left edge sits at the strip's left edge.
			smoothScrollTo(tabsContainer.getChildAt(selected).getLeft(), 0);
		}
	}
}
