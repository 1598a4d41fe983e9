/*
 * Saves the activity's model field into a Bundle as a Parcelable and reads it back, under a key
 * made of a fixed prefix plus the field name. Restoring returns early and leaves the field
 * unchanged when no Bundle is given.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.lanrelor.rubik.location.model.HospitalLocationModel;

final class HospitalLocationActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.location.HospitalLocationActivity$$Icicle.";

  private HospitalLocationActivity$$Icicle() {
  }

  public static void saveInstanceState(HospitalLocationActivity target, Bundle outState) {
    outState.putParcelable(BASE_KEY + "locationModel", target.model);
  }

  public static void restoreInstanceState(HospitalLocationActivity target, Bundle savedState) {
    if (savedState == null) {
      return;
    }
    target.model = (HospitalLocationModel) savedState.getParcelable(BASE_KEY + "locationModel");
  }
}
