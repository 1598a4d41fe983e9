/*
 * Saves FristAidSecondListActivity's class name and id to a Bundle under BASE_KEY-prefixed keys
 * and reads them back, so the sub-list survives recreation. A null bundle skips restoring, and
 * absent keys give null and 0.
 */
package com.lanrelor.rubik.healthpedia.fristaid;

final class FristAidSecondListActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.healthpedia.fristaid.FristAidSecondListActivity$$Icicle.";

  private FristAidSecondListActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.rubik.healthpedia.fristaid.FristAidSecondListActivity target, android.os.Bundle state) {
    state.putString(BASE_KEY + "class_name", target.className);
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.healthpedia.fristaid.FristAidSecondListActivity target, android.os.Bundle state) {
    if (state == null) {
      return;
    }
    target.className = state.getString(BASE_KEY + "class_name");
    target.classId = state.getLong(BASE_KEY + "class_id");
  }
}
