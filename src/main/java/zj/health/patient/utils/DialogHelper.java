/*
 * Creates the app's loading dialog for a given context, returned as a plain Dialog so callers need
 * not depend on its concrete type.
 */
package zj.health.patient.utils;

import android.app.Dialog;
import android.content.Context;

import com.pelvofen.widget.LoadingDialog;

/**
 * 
 * dialog的工具类，主要用于创建Dialog
 */
public final class DialogHelper {

	/**
	 * 创建加载的DialogProgress
	 * 
	 * @param context
	 *            上下文引用
	 * @return 返回对话框引用
	 */
	public static Dialog createLoadingDialog(Context context) {
		return new LoadingDialog(context);
	}
}
