/*
 * Saves and restores DiseaseDetailActivity's className and classId in a Bundle under keys prefixed
 * with this class's full name. A null Bundle leaves both fields as they are.
 */
package com.lanrelor.rubik.disease.activity.detail;

import android.os.Bundle;

final class DiseaseDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity$$Icicle.";

  private DiseaseDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(DiseaseDetailActivity target, Bundle state) {
    state.putString(BASE_KEY + "name", target.className);
    state.putLong(BASE_KEY + "id", target.classId);
  }

  public static void restoreInstanceState(DiseaseDetailActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // A missing key restores className as null and classId as 0.
    target.className = state.getString(BASE_KEY + "name");
    target.classId = state.getLong(BASE_KEY + "id");
  }
}
