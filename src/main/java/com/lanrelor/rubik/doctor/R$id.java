/*
 * Subclasses henanrmyy's R.id so view IDs resolve from this package.
 */
package com.lanrelor.rubik.doctor;

public final class R$id extends com.lanrelor.rubik.henanrmyy.R.id {}
