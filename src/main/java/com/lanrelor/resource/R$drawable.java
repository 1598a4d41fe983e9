/*
 * Exposes henanrmyy's drawable IDs in this package by subclassing R.drawable.
 */
package com.lanrelor.resource;

public final class R$drawable extends com.lanrelor.rubik.henanrmyy.R.drawable {}
