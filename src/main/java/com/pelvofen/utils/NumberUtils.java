/*
 * Lenient integer parse: null, non-numeric and out-of-int-range text all give 0, while " 42 "
 * gives 42.
 */
package com.pelvofen.utils;

public final class NumberUtils {

	/**
	 * 字符串转整数, 不是数字时返回 0
	 */
	public static int toInt(String value) {
		if (value == null) {
			return 0;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
