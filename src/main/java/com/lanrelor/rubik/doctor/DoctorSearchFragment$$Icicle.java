/*
 * Copies a DoctorSearchFragment's keyword into a Bundle and back under a BASE_KEY-prefixed key;
 * restoring from a null bundle does nothing, and a missing key gives null.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;

final class DoctorSearchFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.doctor.DoctorSearchFragment$$Icicle.";

  private DoctorSearchFragment$$Icicle() {}

  public static void saveInstanceState(com.lanrelor.rubik.doctor.DoctorSearchFragment target, Bundle state) {
    state.putString(BASE_KEY + "keyword", target.keyword);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.doctor.DoctorSearchFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.keyword = state.getString(BASE_KEY + "keyword");
  }
}
