/*
 * Keeps MedicineClassListActivity's stack of earlier header titles across recreation under a
 * BASE_KEY-prefixed "names" key.
 */
package com.lanrelor.rubik.medicine.activity.byclass;

import android.os.Bundle;

final class MedicineClassListActivity$$Icicle {

  private MedicineClassListActivity$$Icicle() {
  }

  private static final String BASE_KEY =
      "com.lanrelor.rubik.medicine.activity.byclass.MedicineClassListActivity$$Icicle.";

  public static void saveInstanceState(MedicineClassListActivity target, Bundle state) {
    state.putStringArrayList(BASE_KEY + "names", target.titleStack);
  }

  public static void restoreInstanceState(MedicineClassListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // A missing key yields null here, and the activity later calls size() on this list.
    target.titleStack = state.getStringArrayList(BASE_KEY + "names");
  }
}
