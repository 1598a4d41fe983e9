/*
 * Copies VaccineSearchActivity's keyword into a Bundle as a string and back. Save and restore
 * build the same key from BASE_KEY, so any change must be made in both places.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

final class VaccineSearchActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.vaccine.VaccineSearchActivity$$Icicle.";

  private VaccineSearchActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.healthpedia.vaccine.VaccineSearchActivity target, Bundle bundle) {
    bundle.putString(BASE_KEY + "keywrod", target.keyword);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.healthpedia.vaccine.VaccineSearchActivity target, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    target.keyword = bundle.getString(BASE_KEY + "keywrod");
  }
}
