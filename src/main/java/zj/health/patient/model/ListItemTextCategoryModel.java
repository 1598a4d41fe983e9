/*
 * Wraps one text string that also serves as its key through getKey.
 */
package zj.health.patient.model;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

public class ListItemTextCategoryModel implements FactoryAdapter$AdapterSingleKeyListener {

	public ListItemTextCategoryModel() {
	}

	public ListItemTextCategoryModel(String text) {
		this.text = text;
	}

	/**
	 * Null when the object is built with the no-argument constructor.
	 */
	public String text;

	@Override
	public final String getKey() {
		return text;
	}
}
