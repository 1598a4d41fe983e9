package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

/**
 * Copies VaccineListActivity's day, scope, year and month into a Bundle and back as longs, each
 * under BASE_KEY plus a field label. Fields missing from the bundle read back as 0, and a null
 * bundle changes nothing.
 */
final class VaccineListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity$$Icicle.";

  private VaccineListActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity target, Bundle bundle) {
    bundle.putLong(BASE_KEY + "day", target.day);
    bundle.putLong(BASE_KEY + "scope", target.scope);
    bundle.putLong(BASE_KEY + "year", target.year);
    bundle.putLong(BASE_KEY + "month", target.month);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity target, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    target.day = bundle.getLong(BASE_KEY + "day");
    target.scope = bundle.getLong(BASE_KEY + "scope");
    target.year = bundle.getLong(BASE_KEY + "year");
    target.month = bundle.getLong(BASE_KEY + "month");
  }
}
