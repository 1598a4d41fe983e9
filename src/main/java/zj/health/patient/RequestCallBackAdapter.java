package zj.health.patient;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;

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
	public int getType() {
		return 0;
	}

	public int getDefaultCode() {
		return -1;
	}

	@Override
	public int getCode(int code) {
		return getDefaultCode();
	}

	@Override
	public void onFinish() {
		if (getListener() instanceof OnLoadingDialogListener) {
			((OnLoadingDialogListener) getListener()).onDismiss();
		}
	}

	@Override
	public void handleMessage(Message message) {
		if (getListener() instanceof OnLoadingDialogListener) {
			((OnLoadingDialogListener) getListener()).onMessage(message);
		}
	}

}
