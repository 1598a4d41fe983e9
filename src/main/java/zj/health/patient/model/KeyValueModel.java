/*
 * Holds a key and value pair for list rows, with a settable view type.
 */
package zj.health.patient.model;

import android.text.TextUtils;

import java.util.List;

public class KeyValueModel implements MultiTypeViewTypeListener {

	public String key;

	public String value;
	
	public int viewType;

	/**
	 * value为null或空就不加入.
	 * 
	 * @param list
	 * @param key
	 * @param value
	 */
	@SuppressWarnings("unchecked")
	public static void addIfNotEmpty(List list, String key, String value) {
		// TextUtils.isEmpty covers both null and the empty string; items added here keep viewType
		// 0.
		if (!TextUtils.isEmpty(value)) {
			KeyValueModel kvp = new KeyValueModel();
			kvp.key = key;
			kvp.value = value;
			list.add(kvp);
		}
	}

	public KeyValueModel() {
	}

	@Override
	public final int getViewType() {
		return viewType;
	}

	

}
