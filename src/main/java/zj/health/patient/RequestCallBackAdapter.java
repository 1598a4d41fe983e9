/*
 * Base request callback that relays outcomes to its listener only when the listener implements
 * OnLoadingDialogListener. Success results go to onResult, messages to onMessage and the finish to
 * onDismiss. Subclasses override getSuccessTipId, getDefaultCode or getType to change the
 * defaults.
 */
package zj.health.patient;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;

import zj.health.patient.utils.Toaster;

public abstract class RequestCallBackAdapter implements RequestCallback {
	public Activity activity;
	public Object listener;

	public RequestCallBackAdapter(Activity activity, Object listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public final Object getListener() {
		return listener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object result) {
		if (getListener() instanceof OnLoadingDialogListener) {
			((OnLoadingDialogListener) getListener()).onResult(result);
		}
	}

	@Override
	public int getType() {
		return 0;
	}

	public int getDefaultCode() {
		return -1;
	}

	@Override
	public int getCode(int code) {
		// The incoming code is ignored; every call returns getDefaultCode, which is -1 unless
		// overridden.
		return getDefaultCode();
	}

	@Override
	public void onFinish() {
		if (getListener() instanceof OnLoadingDialogListener) {
			((OnLoadingDialogListener) getListener()).onDismiss();
		}
	}

	/**
	 * 请求成功后提示的文字资源, 0 为不提示
	 */
	public int getSuccessTipId() {
		return 0;
	}

	@Override
	public void handleMessage(Message message) {
		// The success toast shows only for what 200 with a non-zero tip id; the listener still
		// gets every message.
		if (message.what == 200 && getSuccessTipId() != 0) {
			Toaster.showToastResId(activity, getSuccessTipId());
		}
		if (getListener() instanceof OnLoadingDialogListener) {
			((OnLoadingDialogListener) getListener()).onMessage(message);
		}
	}

}
