/*
 * Copies a DepartClassFragment's id and type into a Bundle and back, each under a key prefixed
 * with BASE_KEY so it cannot clash with other entries in the same bundle.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;

final class DepartClassFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.doctor.DepartClassFragment$$Icicle.";

  private DepartClassFragment$$Icicle() {}

  public static void saveInstanceState(com.lanrelor.rubik.doctor.DepartClassFragment target, Bundle state) {
    state.putLong(BASE_KEY + "id", target.id);
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.doctor.DepartClassFragment target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their current values.
    if (state == null) {
      return;
    }
    target.id = state.getLong(BASE_KEY + "id");
    target.type = state.getInt(BASE_KEY + "type");
  }
}
