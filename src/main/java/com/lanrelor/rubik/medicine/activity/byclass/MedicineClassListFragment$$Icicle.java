/*
 * Saves MedicineClassListFragment's level flag, relation id and class id into a Bundle and
 * restores them, each under BASE_KEY plus its own suffix.
 */
package com.lanrelor.rubik.medicine.activity.byclass;

import android.os.Bundle;

final class MedicineClassListFragment$$Icicle {

  private MedicineClassListFragment$$Icicle() {
  }

  private static final String BASE_KEY =
      "com.lanrelor.rubik.medicine.activity.byclass.MedicineClassListFragment$$Icicle.";

  public static void saveInstanceState(MedicineClassListFragment target, Bundle state) {
    state.putInt(BASE_KEY + "flag", target.eventType);
    state.putLong(BASE_KEY + "relation_id", target.relationId);
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  public static void restoreInstanceState(MedicineClassListFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.eventType = (int) state.getInt(BASE_KEY + "flag");
    target.relationId = (long) state.getLong(BASE_KEY + "relation_id");
    // Missing keys read back as 0; a null Bundle returns early and keeps the current values.
    target.classId = (long) state.getLong(BASE_KEY + "class_id");
  }
}
