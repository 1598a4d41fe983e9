/*
 * A ViewPager that listens to its own page changes. Each selection writes the adapter's title for
 * that page into an optional note TextView. It also gives the dot at that index the focused
 * drawable and every other dot the normal one. A runnable on a main-thread handler advances one
 * page every four seconds and wraps from the last page to the first. startAutoLoop and
 * stopAutoLoop guard that runnable with the looping flag, so repeated starts never queue a second
 * chain. setChange is the call to make after the data changes: it refreshes the note and dots for
 * the current page, then starts or stops the loop.
 */
package com.pelvofen.widget.loop.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动循环翻页的 ViewPager: 当前页的标题显示在说明文字中, 指示点随页切换
 */
public class AutoLoopViewPager extends ViewPager implements ViewPager.OnPageChangeListener {

	// 自动翻页间隔
	private static final long LOOP_INTERVAL = 4000;

	// 是否自动翻页
	public boolean autoLoop;
	// 指示点
	public final List<ImageView> dotViews = new ArrayList<ImageView>();

	/**
	 * Optional; when null, page selection updates only the dots.
	 */
	private TextView noteText;
	/**
	 * Drawable resource ids for the selected dot and the other dots; 0 means unset and leaves that
	 * dot's image unchanged.
	 */
	private int focusedRes;
	private int normalRes;
	/**
	 * True from startAutoLoop until stopAutoLoop, so a second start does not post loopTask again.
	 */
	private boolean looping;
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * With 3 pages and current page 2, (2 + 1) % 3 = 0, so the pager wraps back to the first page;
	 * with no adapter or a single page it stays where it is.
	 */
	private final Runnable loopTask = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
			}
			// Reposts itself even when it did not move, so the loop keeps running until
			// stopAutoLoop removes it.
			handler.postDelayed(this, LOOP_INTERVAL);
		}
	};

	public AutoLoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Listens to itself so that every page change, including those made by loopTask, refreshes
		// the note and dots.
		setOnPageChangeListener(this);
	}

	public void setNoteText(TextView noteText) {
		this.noteText = noteText;
	}

	public void setFocused(int focusedRes) {
		this.focusedRes = focusedRes;
	}

	public void setNormal(int normalRes) {
		this.normalRes = normalRes;
	}

	/**
	 * 数据已更换: 刷新说明与指示点, change 为 true 时开始自动翻页
	 */
	public void setChange(boolean change) {
		autoLoop = change;
		// Refreshes the current page directly rather than waiting for a selection event.
		onPageSelected(getCurrentItem());
		if (change) {
			startAutoLoop();
		} else {
			stopAutoLoop();
		}
	}

	public void startAutoLoop() {
		if (!looping) {
			looping = true;
			handler.postDelayed(loopTask, LOOP_INTERVAL);
		}
	}

	public void stopAutoLoop() {
		looping = false;
		handler.removeCallbacks(loopTask);
	}

	@Override
	public void onPageSelected(int position) {
		PagerAdapter adapter = getAdapter();
		// The position check skips the title when the position is past the adapter's count.
		if (noteText != null && adapter != null && position < adapter.getCount()) {
			noteText.setText(adapter.getPageTitle(position));
		}
		// Dots are matched to pages by index; dots past the selected one stay normal.
		for (int i = 0; i < dotViews.size(); i++) {
			int res = i == position ? focusedRes : normalRes;
			if (res != 0) {
				dotViews.get(i).setImageResource(res);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
