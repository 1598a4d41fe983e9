/*
 * Writes and reads the second-level activity's className and classId in a Bundle, each under a key
 * prefixed with this class's full name. This lets the header title and the class shown survive
 * recreation without re-reading the launching intent.
 */
package com.lanrelor.rubik.medicine.activity.bycommon;

import android.os.Bundle;

final class MedicineTopSecondListActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.medicine.activity.bycommon.MedicineTopSecondListActivity$$Icicle.";

    private MedicineTopSecondListActivity$$Icicle() {
    }

    public static void saveInstanceState(MedicineTopSecondListActivity target, Bundle state) {
        state.putString(BASE_KEY + "class_name", target.className);
        state.putLong(BASE_KEY + "class_id", target.classId);
    }

    public static void restoreInstanceState(MedicineTopSecondListActivity target, Bundle state) {
        // A null state leaves both fields unchanged.
        if (state == null) {
            return;
        }
        // If the keys are missing, Bundle lookups give null for the name and 0 for the id.
        target.className = state.getString(BASE_KEY + "class_name");
        target.classId = state.getLong(BASE_KEY + "class_id");
    }
}
