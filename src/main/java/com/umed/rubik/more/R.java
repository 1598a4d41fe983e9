package com.umed.rubik.more;

public final class R extends com.lanrelor.rubik.henanrmyy.R {}
