/*
 * Writes DetailFragment's type and classId into a Bundle and reads them back. Every key is
 * prefixed with this class's full name, so the entries cannot clash with other keys in the same
 * Bundle. A null Bundle leaves both fields untouched.
 */
package com.lanrelor.rubik.disease.activity.detail;

import android.os.Bundle;

final class DetailFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.detail.DetailFragment$$Icicle.";

  private DetailFragment$$Icicle() {
  }

  public static void saveInstanceState(DetailFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putLong(BASE_KEY + "id", target.classId);
  }

  public static void restoreInstanceState(DetailFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    // Bundle getters fall back to 0 when a key is absent, so a Bundle without these entries resets
    // type and classId to 0.
    target.type = state.getInt(BASE_KEY + "type");
    target.classId = state.getLong(BASE_KEY + "id");
  }
}
