/*
 * Saves DiseaseByDepartFragment's id into a Bundle and restores it, using a key prefixed with this
 * class's full name.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.os.Bundle;

@SuppressWarnings("ALL")
final class DiseaseByDepartFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.bydepart.DiseaseByDepartFragment$$Icicle.";

  private DiseaseByDepartFragment$$Icicle() {
  }

  public static void saveInstanceState(DiseaseByDepartFragment target, Bundle state) {
    state.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(DiseaseByDepartFragment target, Bundle state) {
    // A null bundle leaves id unchanged.
    if (state == null) {
      return;
    }
    // A missing key reads back as 0.
    target.id = state.getLong(BASE_KEY + "id");
  }
}
