/*
 * Extends henanrmyy's R.attr, making its attribute IDs usable in this package.
 */
package com.lanrelor.rubik.article;

public final class R$attr extends com.lanrelor.rubik.henanrmyy.R.attr {}
