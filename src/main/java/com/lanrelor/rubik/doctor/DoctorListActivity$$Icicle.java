/*
 * Copies a DoctorListActivity's className and classId into a Bundle and back under keys prefixed
 * with BASE_KEY; a null bundle leaves both fields as they are, and a missing key yields null or 0.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;

final class DoctorListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.doctor.DoctorListActivity$$Icicle.";

  private DoctorListActivity$$Icicle() {}

  public static void saveInstanceState(com.lanrelor.rubik.doctor.DoctorListActivity target, Bundle state) {
    state.putString(BASE_KEY + "class_name", target.className);
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.doctor.DoctorListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.className = state.getString(BASE_KEY + "class_name");
    target.classId = state.getLong(BASE_KEY + "class_id");
  }
}
