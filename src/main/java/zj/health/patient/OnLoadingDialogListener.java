/*
 * Receives a request's result, its messages and its finish, as forwarded by
 * RequestCallBackAdapter.
 */
package zj.health.patient;

import android.os.Message;

public interface OnLoadingDialogListener {
	public void onResult(Object result);

	public void onMessage(Message message);

	public void onDismiss();

}
