/*
 * Memberless marker annotation; lacking @Retention, it gets default class-file retention.
 */
package com.github.dalvora.icepick.annotation;

public @interface Icicle {
}
