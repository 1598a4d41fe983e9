/*
 * Controls a shared title bar in the activity's layout: title text, left and right buttons and a
 * progress indicator, all looked up by fixed ids. The left small button always finishes the
 * activity. In home mode it also starts targetClass, which defaults to the app's home class from
 * AppContext. Home mode is switched on by showHomeButton or setTargetClass and is never switched
 * off. The setters return this for chaining.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.resource.R;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.utils.ViewUtils;

public final class HeaderView {
	boolean homeMode;
	final Activity activity;
	ImageButton leftLargeButton;
	ImageButton leftSmallButton;

	public TextView titleView;
	ImageButton rightLargeButton;

	public ImageButton rightSmallButton;

	ProgressBar progressBar;

	Class<?> targetClass;

	public HeaderView(final Activity activity) {
		// ButterKnife injection runs first, but the explicit lookups below set every view field
		// regardless of what it finds.
		BK.bindTo(this, activity);

		this.activity = activity;
		leftLargeButton = (ImageButton) BK.findViewIn(this.activity, R.id.header_left_large);
		leftSmallButton = (ImageButton) BK.findViewIn(this.activity, R.id.header_left_small);
		titleView = (TextView) BK.findViewIn(this.activity, R.id.header_title);
		rightLargeButton = (ImageButton) BK.findViewIn(this.activity, R.id.header_right_large);
		rightSmallButton = (ImageButton) BK.findViewIn(this.activity, R.id.header_right_small);
		progressBar = (ProgressBar) BK.findViewIn(this.activity, R.id.header_progress);

		// This is read once here; setTargetClass can replace it later.
		targetClass = AppContext.getInstance().getHomeClass();

		leftSmallButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.finish();
				if (homeMode && activity != null) {
					ActivityUtils.startActivity(activity, targetClass);
				}
			}
		});
	}

	public final HeaderView setRightSmallVisible(final boolean show) {
		ViewUtils.setHidden(rightSmallButton, show);
		return this;
	}

	public final HeaderView setRightSmallImage(final int imageResId) {
		rightSmallButton.setImageResource(imageResId);
		ViewUtils.setHidden(rightSmallButton, false);
		return this;
	}

	public final HeaderView setProgressHidden(final boolean hidden) {
		ViewUtils.setHidden(progressBar, !hidden);
		return this;
	}

	public final HeaderView showHomeButton() {
		homeMode = true;
		leftSmallButton.setImageResource(R.drawable.ico_header_home);
		return this;
	}

	/**
	 * Changes only the icon: if home mode was set earlier it stays on, so the button still opens
	 * targetClass.
	 */
	public final HeaderView showBackButton() {
		leftSmallButton.setImageResource(R.drawable.ico_header_back);
		return this;
	}

	public final HeaderView setTitle(final int titleResId) {
		titleView.setText(titleResId);
		return this;
	}

	public final HeaderView setTitle(final CharSequence title) {
		titleView.setText(title);
		return this;
	}

	/**
	 * Turns on home mode without changing the icon: after setTargetClass(X), pressing the button
	 * finishes the activity and starts X.
	 */
	public final HeaderView setTargetClass(final Class<?> clazz) {
		this.targetClass = clazz;
		this.homeMode = true;
		return this;
	}
}
