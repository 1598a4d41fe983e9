/*
 * Holds the text of one popup menu entry.
 */
package com.pelvofen.widget.titlepup;

/**
 * 弹出菜单的一项
 */
public class ActionItem {

	// 显示的文字
	public CharSequence title;

	public ActionItem(CharSequence title) {
		this.title = title;
	}
}
