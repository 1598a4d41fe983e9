/*
 * Subclasses henanrmyy's R.layout so layout IDs resolve from this package.
 */
package com.lanrelor.rubik.doctor;

public final class R$layout extends com.lanrelor.rubik.henanrmyy.R.layout {}
