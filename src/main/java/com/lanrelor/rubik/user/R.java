package com.lanrelor.rubik.user;

public final class R extends com.lanrelor.rubik.henanrmyy.R {}
