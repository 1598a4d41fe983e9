/*
 * Saves and restores a PossibleListAcvity's selected symptoms as a parcelable array list under one
 * prefixed key.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class PossibleListAcvity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.symptom.PossibleListAcvity$$Icicle.";

  private PossibleListAcvity$$Icicle() {
  }

  @SuppressWarnings("unchecked")
  public static void saveInstanceState(PossibleListAcvity target, Bundle state) {
    // The cast needs selectedSymptoms to be an ArrayList at runtime, and its elements must be
    // Parcelable to be written.
    state.putParcelableArrayList(BASE_KEY + "selectedSymptoms", (ArrayList<Parcelable>) target.selectedSymptoms);
  }

  public static void restoreInstanceState(PossibleListAcvity target, Bundle state) {
    if (state == null) {
      return;
    }
    // A missing key restores null.
    target.selectedSymptoms = state.getParcelableArrayList(BASE_KEY + "selectedSymptoms");
  }
}
