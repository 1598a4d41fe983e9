/*
 * Saves and restores a RegisterDoctorListActivity's department code and name as Bundle strings,
 * keyed by the class-name prefix plus the field name.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class RegisterDoctorListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.registration.RegisterDoctorListActivity$$Icicle.";

  private RegisterDoctorListActivity$$Icicle() {
  }

  public static void saveInstanceState(RegisterDoctorListActivity target, Bundle state) {
    state.putString(BASE_KEY + "deptCode", target.deptCode);
    state.putString(BASE_KEY + "deptName", target.deptName);
  }

  public static void restoreInstanceState(RegisterDoctorListActivity target, Bundle state) {
    // A null bundle means nothing to restore, so the fields keep their values.
    if (state == null) {
      return;
    }
    // Keys absent from the bundle yield null.
    target.deptCode = state.getString(BASE_KEY + "deptCode");
    target.deptName = state.getString(BASE_KEY + "deptName");
  }
}
