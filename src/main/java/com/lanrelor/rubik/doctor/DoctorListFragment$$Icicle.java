/*
 * Copies a DoctorListFragment's type and id into a Bundle and back under BASE_KEY-prefixed keys;
 * restoring from a null bundle changes nothing, and a missing key yields 0.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;

final class DoctorListFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.doctor.DoctorListFragment$$Icicle.";

  private DoctorListFragment$$Icicle() {}

  public static void saveInstanceState(com.lanrelor.rubik.doctor.DoctorListFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.doctor.DoctorListFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
    target.id = state.getLong(BASE_KEY + "id");
  }
}
