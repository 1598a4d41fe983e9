package com.pelvofen.tools;

public final class R extends com.lanrelor.rubik.henanrmyy.R {
}
