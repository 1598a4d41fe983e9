/*
 * Saves MedicineDetailActivity's className and classId into a Bundle under BASE_KEY-prefixed keys
 * and restores them. A null bundle is ignored; a bundle missing the keys yields a null name and an
 * id of 0.
 */
package com.lanrelor.rubik.medicine.activity.detail;

import android.os.Bundle;

final class MedicineDetailActivity$$Icicle {
	private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity$$Icicle.";

	private MedicineDetailActivity$$Icicle() {
	}

	public static void saveInstanceState(com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity target, Bundle state) {
		state.putString(BASE_KEY + "name", target.className);
		state.putLong(BASE_KEY + "id", target.classId);
	}

	public static void restoreInstanceState(com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity target, Bundle state) {
		if (state == null) {
			return;
		}
		target.className = state.getString(BASE_KEY + "name");
		target.classId = state.getLong(BASE_KEY + "id");
	}
}
