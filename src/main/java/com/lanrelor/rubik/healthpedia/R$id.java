/*
 * Extends henanrmyy's R.id, making its view IDs usable in this package.
 */
package com.lanrelor.rubik.healthpedia;

public final class R$id extends com.lanrelor.rubik.henanrmyy.R.id {}
