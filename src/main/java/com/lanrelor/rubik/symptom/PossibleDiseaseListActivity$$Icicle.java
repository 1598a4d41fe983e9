/*
 * Saves and restores a PossibleDiseaseListActivity's two id-list strings through a Bundle, keyed
 * by the class-name prefix plus the field name.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class PossibleDiseaseListActivity$$Icicle {
  /**
   * For example, symptomIdList is stored under this prefix followed by "symptomIdList".
   */
  private static final String BASE_KEY = "com.lanrelor.rubik.symptom.PossibleDiseaseListActivity$$Icicle.";

  private PossibleDiseaseListActivity$$Icicle() {
  }

  public static void saveInstanceState(PossibleDiseaseListActivity target, Bundle state) {
    state.putString(BASE_KEY + "symptomIdList", target.symptomIdList);
    state.putString(BASE_KEY + "questionOptionIdList", target.questionOptionIdList);
  }

  public static void restoreInstanceState(PossibleDiseaseListActivity target, Bundle state) {
    // Skips the restore entirely when no bundle is given.
    if (state == null) {
      return;
    }
    target.symptomIdList = state.getString(BASE_KEY + "symptomIdList");
    target.questionOptionIdList = state.getString(BASE_KEY + "questionOptionIdList");
  }
}
