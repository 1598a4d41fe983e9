/*
 * Subclasses henanrmyy's R.attr so attribute IDs resolve from this package.
 */
package com.lanrelor.rubik.doctor;

public final class R$attr extends com.lanrelor.rubik.henanrmyy.R.attr {}
