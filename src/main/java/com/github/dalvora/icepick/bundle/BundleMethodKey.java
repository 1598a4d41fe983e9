/*
 * Map key for a class and action pair: equal only when both fields are identical, hashing as type
 * hash times 31 plus action hash.
 */
package com.github.dalvora.icepick.bundle;

final class BundleMethodKey {
    private final Class type;
    private final BundleAction action;

    BundleMethodKey(Class type, BundleAction action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BundleMethodKey && ((BundleMethodKey) o).type == type && ((BundleMethodKey) o).action == action;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + action.hashCode();
    }
}
