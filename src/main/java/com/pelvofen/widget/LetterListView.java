/*
 * Vertical A to Z index bar. onDraw splits the height into 26 equal slots and draws each letter
 * centered in its slot, blue for the touched one. onTouchEvent maps the finger's y to a slot and
 * notifies the listener only when the slot changes; lifting or cancelling clears the highlight.
 * sectionOf turns that letter index into a list section index.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排字母索引条, 触摸时报告所触字母的序号 (A 为 0)
 */
public class LetterListView extends View {

	public static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private OnTouchingLetterChangedListener listener;
	/**
	 * Index of the highlighted letter, -1 while no finger is down.
	 */
	private int choose = -1;
	private final Paint paint = new Paint();

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * 所触字母 (序号 letter) 在列表分组中的序号: sections 是列表里出现的首字母 (按字母排序),
	 * 取该字母或其后第一个出现的字母; 都在其前时取最后一组
	 */
	public static int sectionOf(Object[] sections, int letter) {
		// Example: sections {"A","C","F"} and letter 3 (D): A and C sort before D, F does not, so
		// 2 is returned; letter 25 (Z) falls through to the last group, 2.
		for (int i = 0; i < sections.length; i++) {
			if (String.valueOf(sections[i]).toUpperCase().compareTo(LETTERS[letter]) >= 0) {
				return i;
			}
		}
		// Empty sections gives -1.
		return sections.length - 1;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Example: height 520 gives 20-px slots, 14-px text, and letter A's baseline at 20 - 4 =
		// 16.
		float singleHeight = (float) height / LETTERS.length;
		paint.setAntiAlias(true);
		paint.setTextSize(singleHeight * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
			float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
			float y = singleHeight * (i + 1) - singleHeight * 0.2f;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int height = getHeight();
		// Example: height 260 and y 150 give 150 / 260 * 26 = 15, the letter P; touches above or
		// below the view clamp to A or Z, and a zero height maps everything to A.
		int index = height > 0 ? (int) (event.getY() / height * LETTERS.length) : 0;
		if (index < 0) {
			index = 0;
		} else if (index >= LETTERS.length) {
			index = LETTERS.length - 1;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Skipping an unchanged index keeps MOVE events within one slot from re-notifying or
			// redrawing.
			if (index != choose) {
				choose = index;
				if (listener != null) {
					listener.onTouchingLetterChanged(index);
				}
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			choose = -1;
			invalidate();
			break;
		}
		// Consuming every event keeps MOVE and UP coming to this view after DOWN.
		return true;
	}

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(int s);
	}
}
