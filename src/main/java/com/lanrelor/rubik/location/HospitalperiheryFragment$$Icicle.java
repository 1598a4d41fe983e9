/*
 * Saves and restores HospitalperiheryFragment's flag and coordinates under keys prefixed with this
 * class's name. If a Bundle lacks a key, restoring yields the Bundle getter default: 0 for the
 * flag, 0.0 for a coordinate.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

final class HospitalperiheryFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.location.HospitalperiheryFragment$$Icicle.";

  private HospitalperiheryFragment$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.rubik.location.HospitalperiheryFragment target, Bundle state) {
    state.putDouble(BASE_KEY + "longitude", target.longitude );
    state.putInt(BASE_KEY + "flag", target.flag );
    state.putDouble(BASE_KEY + "latitude", target.latitude );
  }

  public static void restoreInstanceState(com.lanrelor.rubik.location.HospitalperiheryFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.longitude = state.getDouble(BASE_KEY + "longitude");
    target.flag = state.getInt(BASE_KEY + "flag");
    target.latitude = state.getDouble(BASE_KEY + "latitude");
  }
}
