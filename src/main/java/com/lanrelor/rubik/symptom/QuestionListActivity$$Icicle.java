/*
 * Saves and restores a QuestionListActivity's class id, class name and checked id list in a Bundle
 * under class-prefixed keys.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

import java.util.ArrayList;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class QuestionListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.symptom.QuestionListActivity$$Icicle.";

  private QuestionListActivity$$Icicle() {
  }

  public static void saveInstanceState(QuestionListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "classId", target.classId);
    state.putString(BASE_KEY + "className", target.className);
    // checkedIds goes in as a Serializable, so its runtime type must be serializable.
    state.putSerializable(BASE_KEY + "checkedIds", target.checkedIds);
  }

  public static void restoreInstanceState(QuestionListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "classId");
    target.className = state.getString(BASE_KEY + "className");
    // This is a raw ArrayList cast: a missing key gives null, and a non-list value throws
    // ClassCastException.
    target.checkedIds = (ArrayList) state.getSerializable(BASE_KEY + "checkedIds");
  }
}
