/*
 * Saves and restores DiseaseDepartSecondListActivity's classId and className in a Bundle, keyed
 * with this class's full name as a prefix, so the parent department and the title survive
 * recreation.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.os.Bundle;

@SuppressWarnings("ALL")
final class DiseaseDepartSecondListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.bydepart.DiseaseDepartSecondListActivity$$Icicle.";

  private DiseaseDepartSecondListActivity$$Icicle() {
  }

  public static void saveInstanceState(DiseaseDepartSecondListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "class_id", target.classId);
    state.putString(BASE_KEY + "class_name", target.className);
  }

  public static void restoreInstanceState(DiseaseDepartSecondListActivity target, Bundle state) {
    // A null bundle leaves both fields as they were, and missing keys read back as 0 and null.
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "class_id");
    target.className = state.getString(BASE_KEY + "class_name");
  }
}
