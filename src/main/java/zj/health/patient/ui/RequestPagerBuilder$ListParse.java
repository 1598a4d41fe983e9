/*
 * Turns a JSON response object into a list by reading the array under a configured key and handing
 * it, with the item class, to ParseUtil.parseList.
 */
package zj.health.patient.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

/**
 * 
 * 列表处理通用类
 * 
 */
class RequestPagerBuilder$ListParse implements RequestPagerBuilder$RequestPagerParse {

	private String arrayKey;
	private Class<?> itemClass;

	/**
	 * 构造解析列表的解析器
	 * 
	 * @param arrayKey
	 *            列表的key
	 * @param itemClass
	 *            列表解析类
	 */
	public RequestPagerBuilder$ListParse(String arrayKey,
			Class<?> itemClass) {
		this.arrayKey = arrayKey;
		this.itemClass = itemClass;
	}

	@Override
	public final ArrayList<?> parse(JSONObject jsonObject) {
		// optJSONArray returns null rather than throwing when the key is absent or its value is
		// not an array.
		JSONArray array = jsonObject.optJSONArray(arrayKey);

		return ParseUtil.parseList(null, array, itemClass);
	}

}
