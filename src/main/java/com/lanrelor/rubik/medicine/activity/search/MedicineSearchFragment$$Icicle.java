/*
 * Saves and restores the fragment's keyword field in a Bundle under BASE_KEY plus "keyword", so
 * the search term outlives fragment recreation.
 */
package com.lanrelor.rubik.medicine.activity.search;

import android.os.Bundle;

final class MedicineSearchFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.medicine.activity.search.MedicineSearchFragment$$Icicle.";

  private MedicineSearchFragment$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.medicine.activity.search.MedicineSearchFragment target, Bundle state) {
    state.putString(BASE_KEY + "keyword", target.keyword );
  }

  public static void restoreInstanceState(com.lanrelor.rubik.medicine.activity.search.MedicineSearchFragment target, Bundle state) {
    // Without a saved Bundle the keyword is left as it is.
    if (state == null) {
      return;
    }
    target.keyword = state.getString(BASE_KEY + "keyword");
  }
}
