/*
 * Copies the required "model" extra from the source into HospitalperiheryActivity.locationModel.
 * If the extra is missing, it throws IllegalStateException instead of leaving the field null.
 */
package com.lanrelor.rubik.location;

import com.f2prateek.dart.Dart;
import com.lanrelor.rubik.location.model.HospitalLocationModel;

public class HospitalperiheryActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.lanrelor.rubik.location.HospitalperiheryActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "model");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'model' for field 'locationModel' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.locationModel = (HospitalLocationModel) value;
  }
}
