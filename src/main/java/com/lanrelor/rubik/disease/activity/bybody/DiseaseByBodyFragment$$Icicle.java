/*
 * Saves DiseaseByBodyFragment's id field as a long in a Bundle and reads it back, under a key
 * prefixed with this class's full name; a null Bundle leaves the field as it is.
 */
package com.lanrelor.rubik.disease.activity.bybody;

import android.os.Bundle;

// Generated code from Icicle. Do not modify!
final class DiseaseByBodyFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.bybody.DiseaseByBodyFragment$$Icicle.";

  private DiseaseByBodyFragment$$Icicle() {
  }

  public static void saveInstanceState(DiseaseByBodyFragment target, Bundle state) {
    state.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(DiseaseByBodyFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.id = state.getLong(BASE_KEY + "id");
  }
}
