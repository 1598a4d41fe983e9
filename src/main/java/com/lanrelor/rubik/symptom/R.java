package com.lanrelor.rubik.symptom;

public final class R extends com.lanrelor.rubik.henanrmyy.R {}
