/*
 * Subclasses henanrmyy's R.layout so layout IDs resolve from this package.
 */
package com.lanrelor.resource;

public final class R$layout extends com.lanrelor.rubik.henanrmyy.R.layout {}
