/*
 * Stores MedinineArticleDetailActivity's article as a Parcelable under a BASE_KEY-prefixed key and
 * casts it back to ListItemActicleModel on restore. A null bundle leaves article unchanged, and a
 * missing key restores null.
 */
package com.lanrelor.rubik.medicine.activity.detail;

import android.os.Bundle;

import zj.health.patient.model.ListItemActicleModel;

final class MedinineArticleDetailActivity$$Icicle {
	private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.medicine.activity.detail.MedinineArticleDetailActivity$$Icicle.";

	private MedinineArticleDetailActivity$$Icicle() {
	}

	public static void saveInstanceState(com.lanrelor.rubik.medicine.activity.detail.MedinineArticleDetailActivity target, Bundle state) {
		state.putParcelable(BASE_KEY + "model", target.article);
	}

	public static void restoreInstanceState(com.lanrelor.rubik.medicine.activity.detail.MedinineArticleDetailActivity target, Bundle state) {
		if (state == null) {
			return;
		}
		target.article = (ListItemActicleModel) state.getParcelable(BASE_KEY + "model");
	}
}
