/*
 * Inherits henanrmyy's string IDs so this package can name them locally.
 */
package com.lanrelor.rubik.disease;

public final class R$string extends com.lanrelor.rubik.henanrmyy.R.string {}
