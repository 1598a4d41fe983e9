/*
 * Saves the activity's int position into a Bundle and restores it, using a fixed prefix plus the
 * field name as the key. A null Bundle leaves the field unchanged, and a missing key reads back as
 * 0.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

final class HospitalViewShowImgActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.location.HospitalViewShowImgActivity$$Icicle.";

  private HospitalViewShowImgActivity$$Icicle() {
  }

  public static void saveInstanceState(HospitalViewShowImgActivity target, Bundle outState) {
    outState.putInt(BASE_KEY + "position", target.position);
  }

  public static void restoreInstanceState(HospitalViewShowImgActivity target,
      Bundle savedState) {
    if (savedState == null) {
      return;
    }
    target.position = savedState.getInt(BASE_KEY + "position");
  }
}
