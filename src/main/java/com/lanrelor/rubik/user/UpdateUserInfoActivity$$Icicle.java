package com.lanrelor.rubik.user;

import android.os.Bundle;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class UpdateUserInfoActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.user.UpdateUserInfoActivity$$Icicle.";

  private UpdateUserInfoActivity$$Icicle() {
  }

  public static void saveInstanceState(UpdateUserInfoActivity target, Bundle state) {
    state.putInt(BASE_KEY + "fromPage", target.fromPage);
  }

  public static void restoreInstanceState(UpdateUserInfoActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.fromPage = state.getInt(BASE_KEY + "fromPage");
  }
}
