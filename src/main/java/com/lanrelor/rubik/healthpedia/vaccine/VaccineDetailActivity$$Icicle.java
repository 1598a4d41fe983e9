/*
 * Copies VaccineDetailActivity's className and classId into a Bundle and back. Each key is
 * BASE_KEY plus a field label, so these entries stay apart from other keys in the same bundle.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

final class VaccineDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.vaccine.VaccineDetailActivity$$Icicle.";

  private VaccineDetailActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.healthpedia.vaccine.VaccineDetailActivity target, Bundle bundle) {
    bundle.putString(BASE_KEY + "name", target.className);
    bundle.putLong(BASE_KEY + "id", target.classId);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.healthpedia.vaccine.VaccineDetailActivity target, Bundle bundle) {
    // A null bundle leaves both fields as they were.
    if (bundle == null) {
      return;
    }
    target.className = bundle.getString(BASE_KEY + "name");
    target.classId = bundle.getLong(BASE_KEY + "id");
  }
}
