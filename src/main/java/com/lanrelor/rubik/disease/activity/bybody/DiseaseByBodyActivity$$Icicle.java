/*
 * Saves DiseaseByBodyActivity's className and classId into a Bundle and restores both, with keys
 * prefixed by this class's full name.
 */
package com.lanrelor.rubik.disease.activity.bybody;

import android.os.Bundle;

// Generated code from Icicle. Do not modify!
final class DiseaseByBodyActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.bybody.DiseaseByBodyActivity$$Icicle.";

  private DiseaseByBodyActivity$$Icicle() {
  }

  public static void saveInstanceState(DiseaseByBodyActivity target, Bundle state) {
    state.putString(BASE_KEY + "class_name", target.className);
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  public static void restoreInstanceState(DiseaseByBodyActivity target, Bundle state) {
    // A null Bundle leaves both fields untouched; a Bundle missing the keys gives a null name and
    // an id of 0.
    if (state == null) {
      return;
    }
    target.className = state.getString(BASE_KEY + "class_name");
    target.classId = state.getLong(BASE_KEY + "class_id");
  }
}
