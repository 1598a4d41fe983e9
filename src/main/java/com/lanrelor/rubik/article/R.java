package com.lanrelor.rubik.article;

public final class R extends com.lanrelor.rubik.henanrmyy.R {}
