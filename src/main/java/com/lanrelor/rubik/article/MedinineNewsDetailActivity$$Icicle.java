/*
 * Saves and restores MedinineNewsDetailActivity's listItem as a Parcelable, under a key prefixed
 * with this class's name. The activity reaches these methods through Bundles in
 * onSaveInstanceState and onCreate.
 */
package com.lanrelor.rubik.article;

import android.os.Bundle;

import zj.health.patient.model.ListItemActicleModel;

final class MedinineNewsDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.article.MedinineNewsDetailActivity$$Icicle.";

  private MedinineNewsDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(MedinineNewsDetailActivity target, Bundle outState) {
    outState.putParcelable(BASE_KEY + "model", target.listItem);
  }

  public static void restoreInstanceState(MedinineNewsDetailActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.listItem = savedInstanceState.getParcelable(BASE_KEY + "model");
  }
}
