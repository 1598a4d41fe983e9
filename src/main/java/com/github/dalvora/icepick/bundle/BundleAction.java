/*
 * Pairs each state action, save or restore, with a helper method name.
 */
package com.github.dalvora.icepick.bundle;

enum BundleAction {
    SAVE("saveInstanceState"), RESTORE("restoreInstanceState");

    final String methodName;

    BundleAction(String methodName) {
        this.methodName = methodName;
    }
}
