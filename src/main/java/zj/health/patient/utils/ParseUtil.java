/*
 * Turns API JSON into model objects by reflection. parseObject calls the model class's constructor
 * that takes a JSONObject. parseList does the same for each object entry of an array and appends
 * the results to the given list or to a new one.
 */
package zj.health.patient.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 把接口返回的JSON转换为模型, 模型通过其 JSONObject 构造函数创建
 * 
 */
public final class ParseUtil {

	/**
	 * 解析列表, 把每一项加入list (list为null时新建)
	 * 
	 * @return 加入解析结果后的列表
	 */
	@SuppressWarnings("unchecked")
	public static <T> ArrayList<T> parseList(List<T> list, JSONArray array, Class<?> itemClass) {
		if (list == null) {
			list = new ArrayList<T>();
		}
		if (array != null) {
			for (int i = 0, length = array.length(); i < length; i++) {
				// Entries that are not JSON objects come back null from optJSONObject and are
				// skipped.
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					list.add((T) parseObject(item, itemClass));
				}
			}
		}
		// A caller's list that is not an ArrayList still receives the additions, but the returned
		// value is then a separate copy.
		return list instanceof ArrayList ? (ArrayList<T>) list : new ArrayList<T>(list);
	}

	/**
	 * 解析单个对象
	 * 
	 * @return json为null时返回null
	 */
	public static Object parseObject(JSONObject json, Class<?> itemClass) {
		if (json == null) {
			return null;
		}
		try {
			Constructor<?> constructor = itemClass.getDeclaredConstructor(JSONObject.class);
			// Lets model constructors that are not public be called.
			constructor.setAccessible(true);
			return constructor.newInstance(json);
		} catch (Exception e) {
			// Any reflection failure becomes an unchecked IllegalArgumentException naming the
			// class; this includes a missing JSONObject constructor and an exception thrown inside
			// the constructor.
			throw new IllegalArgumentException("cannot parse " + itemClass.getName(), e);
		}
	}
}
