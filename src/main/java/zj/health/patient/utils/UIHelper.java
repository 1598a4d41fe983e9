/*
 * Builds alert dialogs that share the tip title. Two are confirm dialogs with cancel and OK
 * buttons, for the register and find-password prompts; the third is a single-button message
 * dialog. Each method returns the created dialog without showing it, so the caller decides when to
 * call show.
 */
package zj.health.patient.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanrelor.resource.R;

/**
 *	UI相关的工具类，主要是处理与用户界面交互的问题
 */
public final class UIHelper {
	
	/**
	 * 创建提示注册的Dialog
	 * @param context 
	 * 			上下文引用
	 * @param okListener
	 * 			确定按钮的监听引用
	 * @return 返回创建好的对话框引用
	 * @see UIHelper#createMessageDialog(Context, int, android.content.DialogInterface.OnClickListener)
	 */
	public static Dialog createRegisterDialog(Context context, DialogInterface.OnClickListener okListener){
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle( R.string.tip );
		dialog.setMessage( R.string.tip_register_2 );
		// A null listener on the cancel button means pressing it only dismisses the dialog.
		dialog.setNegativeButton( R.string.tip_cancel, null );
		// okListener runs when OK is pressed, and the dialog is dismissed after it.
		dialog.setPositiveButton( R.string.tip_ok,okListener );
		
		return dialog.create();
	}
	
	public static Dialog createFindPasswordDialog(Context context, DialogInterface.OnClickListener okListener){
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle( R.string.tip );
		dialog.setMessage( R.string.tip_find_pass );
		dialog.setNegativeButton( R.string.tip_cancel, null );
		dialog.setPositiveButton( R.string.tip_ok,okListener );
		
		return dialog.create();
	}
	
	/**
	 * 创建显示一条信息的对话框，ok按钮为关闭
	 * @param context
	 * 			上下文引用
	 * @param messageId
	 * 			资源字符串的id，作为创建对话框的提示信息
	 * @param cancelListener
	 * 			关闭对话框的监听器
	 * @return 返回创建好的Dialog对象
	 */
	public static Dialog createMessageDialog(Context context, int messageId, DialogInterface.OnClickListener cancelListener){
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle( R.string.tip );
		dialog.setMessage( messageId );
		// The single button uses the acknowledge label and passes cancelListener, which may be
		// null to simply close the dialog.
		dialog.setNegativeButton( R.string.tip_know, cancelListener );
		
		return dialog.create();
	}
}
