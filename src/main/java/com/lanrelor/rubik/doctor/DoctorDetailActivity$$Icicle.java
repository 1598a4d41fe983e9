/*
 * Copies a DoctorDetailActivity's classId and className into a Bundle and back under
 * BASE_KEY-prefixed keys; restoring from a null bundle does nothing, and a missing key yields 0
 * for classId and null for className.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;

final class DoctorDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.doctor.DoctorDetailActivity$$Icicle.";

  private DoctorDetailActivity$$Icicle() {}

  public static void saveInstanceState(com.lanrelor.rubik.doctor.DoctorDetailActivity target, Bundle state) {
    state.putLong(BASE_KEY + "class_id", target.classId);
    state.putString(BASE_KEY + "class_name", target.className);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.doctor.DoctorDetailActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "class_id");
    target.className = state.getString(BASE_KEY + "class_name");
  }
}
