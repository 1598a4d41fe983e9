/*
 * Exposes henanrmyy's string IDs in this package by subclassing R.string.
 */
package com.lanrelor.rubik.medicine;

public final class R$string extends com.lanrelor.rubik.henanrmyy.R.string {}
