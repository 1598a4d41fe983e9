/*
 * Saves and restores DiseaseByDepartActivity's className and classId under class-prefixed keys, so
 * the title and the query id survive recreation.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.os.Bundle;

@SuppressWarnings("ALL")
final class DiseaseByDepartActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.bydepart.DiseaseByDepartActivity$$Icicle.";

  private DiseaseByDepartActivity$$Icicle() {
  }

  public static void saveInstanceState(DiseaseByDepartActivity target, Bundle state) {
    state.putString(BASE_KEY + "class_name", target.className);
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  public static void restoreInstanceState(DiseaseByDepartActivity target, Bundle state) {
    // A null bundle restores nothing and leaves both fields as they are.
    if (state == null) {
      return;
    }
    // If a key is missing, getString returns null and getLong returns 0.
    target.className = state.getString(BASE_KEY + "class_name");
    target.classId = state.getLong(BASE_KEY + "class_id");
  }
}
