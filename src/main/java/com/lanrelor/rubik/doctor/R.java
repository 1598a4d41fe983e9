package com.lanrelor.rubik.doctor;

public final class R extends com.lanrelor.rubik.henanrmyy.R {}
