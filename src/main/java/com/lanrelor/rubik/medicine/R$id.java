/*
 * Exposes henanrmyy's view IDs in this package by subclassing R.id.
 */
package com.lanrelor.rubik.medicine;

public final class R$id extends com.lanrelor.rubik.henanrmyy.R.id {}
