/*
 * Saves and restores a PossibleSymptomListActivity's class id (a long) and class name in a Bundle
 * under class-prefixed keys.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class PossibleSymptomListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.symptom.PossibleSymptomListActivity$$Icicle.";

  private PossibleSymptomListActivity$$Icicle() {
  }

  public static void saveInstanceState(PossibleSymptomListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "classId", target.classId);
    state.putString(BASE_KEY + "className", target.className);
  }

  public static void restoreInstanceState(PossibleSymptomListActivity target, Bundle state) {
    // No bundle, nothing restored.
    if (state == null) {
      return;
    }
    // Missing keys give 0 for the id and null for the name.
    target.classId = state.getLong(BASE_KEY + "classId");
    target.className = state.getString(BASE_KEY + "className");
  }
}
