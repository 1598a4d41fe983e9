/*
 * Holds shared SimpleDateFormat instances for several date patterns and converts between Date and
 * yyyy-MM-dd strings using the first of them.
 */
package zj.health.patient.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 
 * 提供获取时间的工具类 主要是提供日期的格式化及格式化所用的formater对象
 * 
 */
public final class DateUtils {

	/**
	 * 简单的日期格式化，格式为yyyy-MM-dd
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.getDefault());

	/**
	 * Patterns built without a Locale argument also use the default locale.
	 */
	public static final SimpleDateFormat minuteFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	/**
	 * 压缩样式的日期格式化样式，格式为yyyyMMddHHmmss
	 */
	public static final SimpleDateFormat compactFormat = new SimpleDateFormat(
			"yyyyMMddHHmmss");

	public static final SimpleDateFormat chineseFormat = new SimpleDateFormat(
			"yyyy年-MM月dd日-HH时mm分ss秒");

	/**
	 * 格式化时间，成简单的日期格式
	 * 
	 * @param src
	 *            源，将要格式化的日期
	 * @return 返回符合简单格式的日期
	 */
	public static String formatDate(Date src) {
		return dateFormat.format(src);
	}

	public static Date parseDate(String src) {
		Date tag = null;
		try {
			// A string that does not match yyyy-MM-dd prints the stack trace and leaves the result
			// null, so callers must check it.
			tag = dateFormat.parse(src);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return tag;
	}
}
