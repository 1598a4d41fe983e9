/*
 * Extends henanrmyy's R.string, making its string IDs usable in this package.
 */
package com.lanrelor.rubik.healthpedia;

public final class R$string extends com.lanrelor.rubik.henanrmyy.R.string {}
