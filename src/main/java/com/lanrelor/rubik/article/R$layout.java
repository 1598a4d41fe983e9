/*
 * Extends henanrmyy's R.layout, making its layout IDs usable in this package.
 */
package com.lanrelor.rubik.article;

public final class R$layout extends com.lanrelor.rubik.henanrmyy.R.layout {}
