/*
 * Stores FristAidFragment's list type and class id in a Bundle under BASE_KEY-prefixed keys, with
 * the id under "id". A null bundle leaves both fields as they are, and missing keys read back as
 * 0.
 */
package com.lanrelor.rubik.healthpedia.fristaid;

final class FristAidFragment$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.healthpedia.fristaid.FristAidFragment$$Icicle.";

  private FristAidFragment$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.rubik.healthpedia.fristaid.FristAidFragment target, android.os.Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putLong(BASE_KEY + "id", target.classId);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.healthpedia.fristaid.FristAidFragment target, android.os.Bundle state) {
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
    target.classId = state.getLong(BASE_KEY + "id");
  }
}
