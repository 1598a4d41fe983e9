/*
 * Copies a DoctorSearchActivity's keyword into a Bundle and back under a BASE_KEY-prefixed key; a
 * null bundle leaves keyword unchanged. Save and restore share one literal key and must change
 * together.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;

final class DoctorSearchActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.doctor.DoctorSearchActivity$$Icicle.";

  private DoctorSearchActivity$$Icicle() {}

  public static void saveInstanceState(com.lanrelor.rubik.doctor.DoctorSearchActivity target, Bundle state) {
    state.putString(BASE_KEY + "keywrod", target.keyword);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.doctor.DoctorSearchActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.keyword = state.getString(BASE_KEY + "keywrod");
  }
}
