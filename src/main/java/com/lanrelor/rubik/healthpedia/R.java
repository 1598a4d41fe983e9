package com.lanrelor.rubik.healthpedia;

public final class R extends com.lanrelor.rubik.henanrmyy.R {}
