package com.lanrelor.resource;

public final class R extends com.lanrelor.rubik.henanrmyy.R {}
