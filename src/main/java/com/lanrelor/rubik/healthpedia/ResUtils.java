/*
 * Turns two parallel string arrays into one list of alternating title and content items.
 */
package com.lanrelor.rubik.healthpedia;

import android.content.Context;

import com.lanrelor.rubik.healthpedia.model.DetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源工具: 由两个并列的字符串数组生成详情列表, 标题与内容交替
 */
public class ResUtils {

	public static List getItems(Context context, int titleArrayRes, int contentArrayRes) {
		String[] titles = context.getResources().getStringArray(titleArrayRes);
		String[] contents = context.getResources().getStringArray(contentArrayRes);
		ArrayList<DetailModel> items = new ArrayList<DetailModel>();
		// Loops over the titles, so contents needs at least as many entries. For example, 3 titles
		// yield 6 items, with contents at the odd indexes carrying viewType 1.
		for (int i = 0; i < titles.length; i++) {
			DetailModel title = new DetailModel();
			title.text = titles[i];
			items.add(title);
			DetailModel content = new DetailModel();
			content.viewType = 1;
			content.text = contents[i];
			items.add(content);
		}
		return items;
	}
}
