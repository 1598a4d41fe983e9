/*
 * Base activity that drives one loading dialog, created in onCreate, from the loading callbacks:
 * onDismiss shows the dialog and onMessage dismisses it.
 */
package zj.health.patient.activitys.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.utils.DialogHelper;

public abstract class BaseLoadingActivity extends BaseActivity implements OnLoadingDialogListener {
	protected Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = DialogHelper.createLoadingDialog(this);
	}

	@Override
	public final void onDismiss() {
		if (loadingDialog != null) {
			// A dialog already on screen is dismissed first, so every onDismiss ends with the
			// dialog freshly shown.
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			loadingDialog.show();
		}
	}

	@Override
	public final void onMessage(Message msg) {
		if (loadingDialog != null) loadingDialog.dismiss();
	}
}
