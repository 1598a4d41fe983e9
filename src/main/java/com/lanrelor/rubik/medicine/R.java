package com.lanrelor.rubik.medicine;

public final class R extends com.lanrelor.rubik.henanrmyy.R {}
