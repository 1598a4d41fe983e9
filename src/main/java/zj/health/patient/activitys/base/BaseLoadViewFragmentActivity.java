/*
 * Same loading and content view swap as BaseLoadViewActivity, built on BaseFragmentActivity:
 * onDismiss shows the loading view and hides the content, and onMessage hides the loading view.
 */
package zj.health.patient.activitys.base;

import android.os.Message;
import android.view.View;

import com.pelvofen.utils.ViewUtils;

import zj.health.patient.OnLoadingDialogListener;

public abstract class BaseLoadViewFragmentActivity extends BaseFragmentActivity implements OnLoadingDialogListener {

	protected View loadView;
	protected View contentView;
	protected abstract int getLoadResId();

	protected abstract int getContentResId();

	@Override
	public final void onDismiss() {
		// Each view is resolved on the first call and cached; if either id finds no view, a
		// RuntimeException stops the swap.
		if (loadView == null)
			loadView = findViewById(getLoadResId());
		if (contentView == null)
			contentView = findViewById(getContentResId());
		if (loadView == null || contentView == null) {
			throw new RuntimeException("loadView or contentView is null, you need suport contentResId or loadResId");
		}
		ViewUtils.setGone(loadView, false);
		ViewUtils.setGone(contentView, true);
	}

	@Override
	public final void onMessage(Message msg) {
		ViewUtils.setGone(loadView, true);
		// Only a msg.what of 200 reveals the content view.
		if (msg.what == 200) {
			ViewUtils.setGone(contentView, false);
		}
	}
}
