/*
 * Copies the task's cardNo into a Bundle and back under a single key built from BASE_KEY plus
 * "card", so a chosen card survives an instance-state restore.
 */
package zj.health.patient.tasks;

import android.os.Bundle;

final class GetTreateCardListTask$$Icicle {
  private static final java.lang.String BASE_KEY = "zj.health.patient.tasks.GetTreateCardListTask$$Icicle.";

  private GetTreateCardListTask$$Icicle() {
  }

  public static void saveInstanceState(zj.health.patient.tasks.GetTreateCardListTask object, android.os.Bundle state) {
    state.putString(BASE_KEY + "card", object.cardNo);
  }

  public static void restoreInstanceState(zj.health.patient.tasks.GetTreateCardListTask object, android.os.Bundle state) {
    // A null Bundle leaves cardNo as it already is.
    if (state == null) {
      return;
    }
    object.cardNo = state.getString(BASE_KEY + "card");
  }
}
