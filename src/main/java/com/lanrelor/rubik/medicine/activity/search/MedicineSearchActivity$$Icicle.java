/*
 * Copies the activity's keyword into a Bundle and back under BASE_KEY plus a fixed suffix, so the
 * search text survives the activity being recreated.
 */
package com.lanrelor.rubik.medicine.activity.search;

import android.os.Bundle;

final class MedicineSearchActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.medicine.activity.search.MedicineSearchActivity$$Icicle.";

  private MedicineSearchActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.medicine.activity.search.MedicineSearchActivity target, Bundle state) {
    state.putString(BASE_KEY + "keywrod", target.keyword );
  }

  public static void restoreInstanceState(com.lanrelor.rubik.medicine.activity.search.MedicineSearchActivity target, Bundle state) {
    // A null Bundle means nothing was saved, so the field keeps its current value.
    if (state == null) {
      return;
    }
    target.keyword = state.getString(BASE_KEY + "keywrod");
  }
}
