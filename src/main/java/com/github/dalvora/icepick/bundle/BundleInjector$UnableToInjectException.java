/*
 * Unchecked exception saying a target's state could not be injected, keeping the cause.
 */
package com.github.dalvora.icepick.bundle;

public class BundleInjector$UnableToInjectException extends RuntimeException {
    public BundleInjector$UnableToInjectException(Object target, Exception cause) {
        super("Unable to inject state of " + target, cause);
    }
}
