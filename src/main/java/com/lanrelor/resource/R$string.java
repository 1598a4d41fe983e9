/*
 * Subclasses henanrmyy's R.string so string IDs resolve from this package.
 */
package com.lanrelor.resource;

public final class R$string extends com.lanrelor.rubik.henanrmyy.R.string {}
