/*
 * Keeps MedicineListFragment's classId across recreation under a BASE_KEY-prefixed "id" key.
 */
package com.lanrelor.rubik.medicine.activity.article;

import android.os.Bundle;

final class MedicineListFragment$$Icicle {

  private MedicineListFragment$$Icicle() {
  }

  private static final String BASE_KEY =
      "com.lanrelor.rubik.medicine.activity.article.MedicineListFragment$$Icicle.";

  public static void saveInstanceState(MedicineListFragment target, Bundle state) {
    state.putInt(BASE_KEY + "id", target.classId);
  }

  public static void restoreInstanceState(MedicineListFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    // getInt returns 0 when the key is missing; a null Bundle returns early and leaves classId
    // unchanged.
    target.classId = (java.lang.Integer) state.getInt(BASE_KEY + "id");
  }
}
