package zj.health.patient.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 
 * 提供Toast弹出显示的一些处理帮助类
 * 
 */
public final class Toaster {

	/**
	 * 通用显示Toast，它主要通过makeToast方法
	 * 
	 * @param context
	 *            上下文引用，获取Application并调用其SDK方式创建 Toast<br/>
	 *            如果context为null则不显示Toast
	 * @param text
	 *            Toast显示的文字内容
	 * @see makeToast 需要注意的是，在此方法会确定Toast显示的时长，需要注意 该处时长默认为Toast显示的短长度
	 */
	public static void showToast(Context context, String text) {
		makeToast(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示Toast，会从当前context中的ApplicationContext获取对应字符串资源显示
	 * 
	 * @param context
	 *            上下文引用
	 * @param textResourceId
	 *            字符串资源id
	 */
	public static void showToastResId(Context context, int textResourceId) {
		if (context != null) {
			String text = context.getApplicationContext().getString(
					textResourceId);
			makeToast(context, text, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 显示Toast，会从当前context中的ApplicationContext获取对应字符串资源 显示<br/>
	 * 需要注意的是，该方法显示时长主要是Toast显示的长时长
	 * 
	 * @param context
	 *            上下文引用
	 * @param textResourceId
	 *            字符串资源id
	 */
	public static void showLongToastResId(Context context, int textResourceId) {
		if (context != null) {
			String text = context.getApplicationContext().getString(
				textResourceId);
			makeToast(context, text, Toast.LENGTH_LONG);
		}
	}
	
	/**
	 * 通用方式获取Toast，它主要通过SDK中的Toast方式创建一个Toast
	 * 
	 * @param context
	 *            上下文引用，通常是会从ApplicationContext中获取Toast对象，以利用它的机制 <br/>
	 *            如果context为null则不显示Toast
	 * @param text
	 *            Toast显示的文字内容
	 * @param duration
	 *            Toast显示的时长
	 * @see Toast#makeText(Context, CharSequence, int)
	 * @see Toast#LENGTH_LONG
	 * @see Toast#LENGTH_SHORT
	 */
	private static void makeToast(Context context, String text, int duration) {
		if (context != null) {
			context = context.getApplicationContext();
			Toast.makeText(context, text, duration).show();
		}
	}
}
