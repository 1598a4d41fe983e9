/*
 * Helpers for reading input text as null when empty, and for resolving a theme attribute to a
 * resource id. Resolved ids are cached by attribute id in a static map shared across all calls.
 */
package zj.health.patient.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

/**
 * 
 * 提供工具方法帮助类
 * 
 */
public final class Utils {

	// 属性ID对应资源id的缓存
	@SuppressLint("UseSparseArrays")
	private static final SparseIntArray resourceIdCache = new SparseIntArray();

	/**
	 * 获取输入框中的文字
	 * 
	 * @param text
	 *            输入框
	 * @return 输入框为空或无文字时返回null
	 */
	public static String getTextOrNull(EditText text) {
		if (text != null) {
			String content = text.getText().toString();
			// An empty field becomes null so callers test a single condition; a field holding only
			// a space still counts as text.
			content = TextUtils.isEmpty(content) ? null : content;
			return content;
		}

		return null;
	}

	/**
	 * 根据View和Attr属性ID获取对应主题中定义的资源Id
	 * 
	 * @param view
	 *            视图引用
	 * @param resAttr
	 *            属性ID
	 * @return 返回主题配置的资源Id
	 */
	public static int resolveViewAttrResId(View view, int resAttr) {
		return resolveAttrResId(view.getContext(), resAttr);
	}

	/**
	 * 根据context和Attr属性ID获取对应主题中定义的资源id
	 * 
	 * @param context
	 *            上下文引用
	 * @param resAttr
	 *            属性ID
	 * @return 返回主题配置的资源ID
	 */
	public static int resolveAttrResId(Context context, int resAttr) {
		// -1 marks both a cache miss and an unresolved attribute, so an attribute that resolved to
		// -1 is looked up again on each call.
		if (resourceIdCache.get(resAttr, -1) != -1) {
			return resourceIdCache.get(resAttr);
		}

		TypedArray a = context.obtainStyledAttributes(new int[] { resAttr });
		int attributeResId = a.getResourceId(0, -1);
		resourceIdCache.put(resAttr, attributeResId);
		a.recycle();
		return attributeResId;
	}

}
