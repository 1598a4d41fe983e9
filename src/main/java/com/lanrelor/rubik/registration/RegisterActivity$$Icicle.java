/*
 * Copies a RegisterActivity's schedule, doctor name and department name into a Bundle and back.
 * Each value sits under the class-name prefix plus the field name, so both directions must build
 * identical keys.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorScheduleSub;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class RegisterActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.registration.RegisterActivity$$Icicle.";

  private RegisterActivity$$Icicle() {
  }

  public static void saveInstanceState(RegisterActivity target, Bundle state) {
    state.putSerializable(BASE_KEY + "schedule", target.schedule);
    state.putString(BASE_KEY + "doctorName", target.doctorName);
    state.putString(BASE_KEY + "deptName", target.deptName);
  }

  public static void restoreInstanceState(RegisterActivity target, Bundle state) {
    // A null bundle leaves the fields as they are.
    if (state == null) {
      return;
    }
    // Missing keys return null and overwrite the fields.
    target.schedule = (ListItemRegisterDoctorScheduleSub) state.getSerializable(BASE_KEY + "schedule");
    target.doctorName = state.getString(BASE_KEY + "doctorName");
    target.deptName = state.getString(BASE_KEY + "deptName");
  }
}
