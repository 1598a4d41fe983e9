package com.lanrelor.rubik.report;

public final class R {
}
