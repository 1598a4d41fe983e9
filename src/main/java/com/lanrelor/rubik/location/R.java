package com.lanrelor.rubik.location;

public final class R extends com.lanrelor.rubik.henanrmyy.R {}
