/*
 * Exposes henanrmyy's view IDs here by extending its R.id class.
 */
package com.lanrelor.resource;

public final class R$id extends com.lanrelor.rubik.henanrmyy.R.id {}
