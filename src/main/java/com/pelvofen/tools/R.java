package com.pelvofen.tools;

public final class R {
}
