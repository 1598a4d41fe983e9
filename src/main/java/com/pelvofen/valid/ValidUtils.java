/*
 * Stateless input checks built on precompiled patterns; each String check returns false for null
 * instead of throwing. isIdCard adds a weighted checksum for 18-digit numbers.
 */
package com.pelvofen.valid;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 输入校验: 手机号, 密码, 身份证, 邮箱
 */
public final class ValidUtils {

	// 11 位手机号
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
	// 6 到 16 位非空白字符
	private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");
	// 15 位或 18 位 (末位可为 X) 身份证号
	private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[0-9Xx])$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	private static final int[] ID_CARD_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String ID_CARD_CHECKS = "10X98765432";

	/**
	 * True only if some character is not whitespace: "  " gives false.
	 */
	public static boolean isNotEmpty(String text) {
		return !TextUtils.isEmpty(text) && text.trim().length() > 0;
	}

	/**
	 * isSame(null, null) is false.
	 */
	public static boolean isSame(String text, String other) {
		return text != null && text.equals(other);
	}

	public static boolean isValidPhone(String phone) {
		// Phone and email are trimmed before matching; passwords are matched as typed, so any
		// space fails.
		return phone != null && PHONE.matcher(phone.trim()).matches();
	}

	public static boolean isValidPassword(String password) {
		return password != null && PASSWORD.matcher(password).matches();
	}

	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email.trim()).matches();
	}

	/**
	 * 身份证号: 15 位数字, 或 18 位且末位校验码正确
	 */
	public static boolean isIdCard(EditText edit) {
		String idCard = edit.getText().toString().trim();
		if (!ID_CARD.matcher(idCard).matches()) {
			return false;
		}
		// 15-digit numbers have no check character, so the pattern match is enough.
		if (idCard.length() == 15) {
			return true;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// Sums each of the first 17 digits times its weight; sum % 11 indexes ID_CARD_CHECKS,
			// e.g. remainder 2 selects 'X', and toUpperCase lets a lower-case x pass.
			sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
		}
		return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECKS.charAt(sum % 11);
	}
}
