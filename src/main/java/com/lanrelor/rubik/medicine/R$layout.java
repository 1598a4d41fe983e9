/*
 * Exposes henanrmyy's layout IDs in this package by subclassing R.layout.
 */
package com.lanrelor.rubik.medicine;

public final class R$layout extends com.lanrelor.rubik.henanrmyy.R.layout {}
