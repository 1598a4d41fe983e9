package com.lanrelor.rubik.user;

import android.os.Bundle;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class LoginActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.user.LoginActivity$$Icicle.";

  private LoginActivity$$Icicle() {
  }

  public static void saveInstanceState(LoginActivity target, Bundle state) {
    state.putInt(BASE_KEY + "from", target.from);
  }

  public static void restoreInstanceState(LoginActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.from = state.getInt(BASE_KEY + "from");
  }
}
