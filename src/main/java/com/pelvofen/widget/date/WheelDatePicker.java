/*
 * Three side-by-side NumberPickers for year, month and day, each with an equal share of the width
 * and starting at today. Changing year or month recomputes the month's last day and sets it as the
 * day wheel's maximum; the getters read the current wheel values.
 */
package com.pelvofen.widget.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年/月/日 三个滚轮选择日期, 默认今天
 */
public class WheelDatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

	private final NumberPicker yearPicker;
	private final NumberPicker monthPicker;
	private final NumberPicker dayPicker;

	public WheelDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		Calendar today = Calendar.getInstance();
		// Years run from 1900 to ten years past the current one.
		yearPicker = addPicker(context, 1900, today.get(Calendar.YEAR) + 10, today.get(Calendar.YEAR));
		// Calendar months are 0-based, so 1 is added to show 1 to 12.
		monthPicker = addPicker(context, 1, 12, today.get(Calendar.MONTH) + 1);
		// This day range fits the current month only until onValueChange recomputes it.
		dayPicker = addPicker(context, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH),
				today.get(Calendar.DAY_OF_MONTH));
	}

	private NumberPicker addPicker(Context context, int min, int max, int value) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		picker.setOnValueChangedListener(this);
		addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		return picker;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker != dayPicker) {
			// 月份天数随年月变化
			Calendar calendar = Calendar.getInstance();
			// clear() drops today's fields so only the chosen year and month decide the length:
			// February 2024 gives 29, February 2023 gives 28.
			calendar.clear();
			calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
			dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		}
	}

	/**
	 * @return {年, 月 (从 1 起), 日}
	 */
	public long[] getLongArrayTime() {
		return new long[] { yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue() };
	}

	/**
	 * @return yyyy-MM-dd
	 */
	public String getTime() {
		// Locale.US keeps ASCII digits; year 2024, month 3, day 5 gives 2024-03-05.
		return String.format(Locale.US, "%04d-%02d-%02d", yearPicker.getValue(), monthPicker.getValue(),
				dayPicker.getValue());
	}
}
