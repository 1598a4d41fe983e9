/*
 * Writes and reads the fragment's classId in a Bundle under a key prefixed with this class's full
 * name. The prefix keeps the entry apart from other values in the same saved state, so the class
 * level survives recreation.
 */
package com.lanrelor.rubik.medicine.activity.bycommon;

import android.os.Bundle;

final class MedicineTopListFragment$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.medicine.activity.bycommon.MedicineTopListFragment$$Icicle.";

    private MedicineTopListFragment$$Icicle() {
    }

    public static void saveInstanceState(MedicineTopListFragment target, Bundle state) {
        state.putLong(BASE_KEY + "class_id", target.classId);
    }

    public static void restoreInstanceState(MedicineTopListFragment target, Bundle state) {
        // A null state means nothing was saved, so classId keeps the value it already had.
        if (state == null) {
            return;
        }
        target.classId = state.getLong(BASE_KEY + "class_id");
    }
}
