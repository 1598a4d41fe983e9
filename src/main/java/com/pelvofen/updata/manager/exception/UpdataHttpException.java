/*
 * Checked exception holding a numeric code; it is built only through fromCode and has no message
 * or cause.
 */
package com.pelvofen.updata.manager.exception;

/**
 * 下载出现的异常
 */
public class UpdataHttpException extends Exception {

	private int code;
	public byte KIND = 3;

	private UpdataHttpException(int code) {
		super((Throwable) null);
		this.code = code;
	}

	public static UpdataHttpException fromCode(int code) {
		return new UpdataHttpException(code);
	}
}
