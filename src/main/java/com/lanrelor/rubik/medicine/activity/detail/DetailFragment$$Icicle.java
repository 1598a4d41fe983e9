/*
 * Writes DetailFragment's type and id into a Bundle under keys prefixed with BASE_KEY and reads
 * them back, so they never collide with the plain "id" and "type" argument keys. Restoring from a
 * null bundle leaves both fields untouched.
 */
package com.lanrelor.rubik.medicine.activity.detail;

import android.os.Bundle;

final class DetailFragment$$Icicle {
	private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.medicine.activity.detail.DetailFragment$$Icicle.";

	private DetailFragment$$Icicle() {
	}

	public static void saveInstanceState(com.lanrelor.rubik.medicine.activity.detail.DetailFragment target, Bundle state) {
		state.putInt(BASE_KEY + "type", target.type);
		state.putLong(BASE_KEY + "id", target.id);
	}

	public static void restoreInstanceState(com.lanrelor.rubik.medicine.activity.detail.DetailFragment target, Bundle state) {
		if (state == null) {
			return;
		}
		target.type = state.getInt(BASE_KEY + "type");
		target.id = state.getLong(BASE_KEY + "id");
	}
}
