package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

/**
 * Copies VaccineSearchFragment's strings field into a Bundle and back under BASE_KEY plus a label.
 * A null bundle leaves the field unchanged.
 */
final class VaccineSearchFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.vaccine.VaccineSearchFragment$$Icicle.";

  private VaccineSearchFragment$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.healthpedia.vaccine.VaccineSearchFragment target, Bundle bundle) {
    bundle.putString(BASE_KEY + "keyword", target.strings);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.healthpedia.vaccine.VaccineSearchFragment target, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    target.strings = bundle.getString(BASE_KEY + "keyword");
  }
}
