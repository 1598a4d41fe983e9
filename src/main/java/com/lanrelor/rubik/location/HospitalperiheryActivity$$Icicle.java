/*
 * Saves and restores HospitalperiheryActivity.locationModel as a Parcelable. The key is prefixed
 * with this class's name, so it cannot collide with other entries in the same Bundle.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.lanrelor.rubik.location.model.HospitalLocationModel;

final class HospitalperiheryActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.location.HospitalperiheryActivity$$Icicle.";

  private HospitalperiheryActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.rubik.location.HospitalperiheryActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "locationModel", target.locationModel );
  }

  public static void restoreInstanceState(com.lanrelor.rubik.location.HospitalperiheryActivity target, Bundle state) {
    // With no saved Bundle, as on a first launch, the field keeps its current value.
    if (state == null) {
      return;
    }
    target.locationModel = (HospitalLocationModel) state.getParcelable(BASE_KEY + "locationModel");
  }
}
