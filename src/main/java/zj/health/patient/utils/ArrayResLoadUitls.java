/*
 * Builds category model lists from Android array resources, pairing entries by index.
 * loadIconCategories combines an integer array of ids, a string array of names and a typed array
 * of drawables. loadTextCategories wraps each string of one string array. A null context yields an
 * empty list.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;

import zj.health.patient.model.ListItemIcoCategoryModel;
import zj.health.patient.model.ListItemTextCategoryModel;

/**
 * 
 * 提供加载数组资源到数组模型中
 * 
 */
public final class ArrayResLoadUitls {

	/**
	 * 
	 * 加载带图片的Icon分类
	 * 
	 * @param context
	 *            上下文引用
	 * @param categoryIds
	 *            分类id的资源id
	 * @param textList
	 *            文字的资源id
	 * @param imageList
	 *            图片的资源id
	 */
	public static ArrayList<ListItemIcoCategoryModel> loadIconCategories(
			Context context, int categoryIds, int textList, int imageList) {
		ArrayList<ListItemIcoCategoryModel> categories = new ArrayList<ListItemIcoCategoryModel>();
		if (context != null) {
			context = context.getApplicationContext();
			String[] texts = context.getResources().getStringArray(textList);
			int[] categoryArray = context.getResources().getIntArray(
					categoryIds);
			TypedArray iconArray = context.getResources().obtainTypedArray(
					imageList);
			try {
				int i = 0;
				ListItemIcoCategoryModel category;
				// The string array sets the count. With three names, ids and icons are read at
				// indexes 0, 1 and 2, so the other two arrays need at least as many entries.
				for (int length = texts.length; i < length; i++) {
					category = new ListItemIcoCategoryModel();
					category.categoryId = categoryArray[i];
					category.categoryName = texts[i];
					category.icon = iconArray.getDrawable(i);
					categories.add(category);
				}
			} catch (NullPointerException e) {
				// 资源错误停止解析
			} finally {
				// The typed array is recycled in finally so it is released even when the loop
				// stops early.
				iconArray.recycle();
			}
		}
		return categories;
	}

	/**
	 * 加载无图片分类列表
	 * 
	 * @param textList
	 *            列表的资源id
	 * @return 提供无图片的Icon分类列表模型
	 */
	public static ArrayList<ListItemTextCategoryModel> loadTextCategories(
			Context context, int textList) {
		Context temp;
		ArrayList<ListItemTextCategoryModel> categories = new ArrayList<ListItemTextCategoryModel>();
		if (context != null) {
			temp = context.getApplicationContext();
			String[] textArray = temp.getResources().getStringArray(textList);
			try {
				for (int i = 0, length = textArray.length; i < length; i++) {
					// Each string becomes one model, kept in array order.
					categories.add(new ListItemTextCategoryModel(textArray[i]));
				}
			} catch (NullPointerException e) {
				// 空指针直接停止解析
			}
		}

		return categories;
	}
}
