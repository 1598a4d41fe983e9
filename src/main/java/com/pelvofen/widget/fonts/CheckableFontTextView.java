/*
 * TextView that keeps a checked flag and exposes it as state_checked, so state-list drawables and
 * colors can react to it.
 */
package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * 可选中的文字 (图标字) 视图, 选中状态进入 drawable state
 */
public class CheckableFontTextView extends TextView implements Checkable {

	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

	private boolean checked;

	public CheckableFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setChecked(boolean checked) {
		// Refreshing only on a real change avoids rebuilding drawable state needlessly.
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Reserves one extra slot because mergeDrawableStates writes state_checked after the base
		// states.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}
}
