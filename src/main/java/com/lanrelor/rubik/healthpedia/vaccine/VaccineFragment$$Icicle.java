/*
 * Copies VaccineFragment's scope, year, month and day into a Bundle and back as longs. Each key is
 * BASE_KEY plus a field label. Save and restore must use matching labels, or a restored value
 * comes back as 0.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

final class VaccineFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.vaccine.VaccineFragment$$Icicle.";

  private VaccineFragment$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.rubik.healthpedia.vaccine.VaccineFragment target, Bundle bundle) {
    bundle.putLong(BASE_KEY + "scope", target.scope);
    bundle.putLong(BASE_KEY + "year", target.year);
    bundle.putLong(BASE_KEY + "month", target.month);
    bundle.putLong(BASE_KEY + "day", target.day);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.healthpedia.vaccine.VaccineFragment target, Bundle bundle) {
    // A null bundle leaves all four fields unchanged.
    if (bundle == null) {
      return;
    }
    target.scope = bundle.getLong(BASE_KEY + "scope");
    target.year = bundle.getLong(BASE_KEY + "year");
    target.month = bundle.getLong(BASE_KEY + "month");
    target.day = bundle.getLong(BASE_KEY + "day");
  }
}
