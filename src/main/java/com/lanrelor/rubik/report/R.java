package com.lanrelor.rubik.report;

public final class R extends com.lanrelor.rubik.henanrmyy.R {
}
