package com.lanrelor.rubik.registration;

public final class R {
}
