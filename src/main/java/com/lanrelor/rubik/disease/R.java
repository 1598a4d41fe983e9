package com.lanrelor.rubik.disease;

public final class R extends com.lanrelor.rubik.henanrmyy.R {}
