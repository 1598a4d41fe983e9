/*
 * Saves and restores a UserRegisterDetailActivity's register type and id as ints under prefixed
 * keys.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class UserRegisterDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.registration.UserRegisterDetailActivity$$Icicle.";

  private UserRegisterDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(UserRegisterDetailActivity target, Bundle state) {
    state.putInt(BASE_KEY + "registerType", target.registerType);
    state.putInt(BASE_KEY + "registerId", target.registerId);
  }

  public static void restoreInstanceState(UserRegisterDetailActivity target, Bundle state) {
    // Returns early on a null bundle, keeping the current values.
    if (state == null) {
      return;
    }
    // getInt gives 0 for a missing key, so a bundle lacking these keys resets both fields to 0.
    target.registerType = state.getInt(BASE_KEY + "registerType");
    target.registerId = state.getInt(BASE_KEY + "registerId");
  }
}
