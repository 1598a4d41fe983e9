/*
 * Plain holder pairing an icon drawable with a category name and id.
 */
package zj.health.patient.model;

import android.graphics.drawable.Drawable;

public class ListItemIcoCategoryModel {

	public Drawable icon;
	public String categoryName;
	public int categoryId;
}
