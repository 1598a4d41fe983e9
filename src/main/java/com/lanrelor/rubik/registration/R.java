package com.lanrelor.rubik.registration;

public final class R extends com.lanrelor.rubik.henanrmyy.R {
}
