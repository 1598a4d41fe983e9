/*
 * Finds the Bundle helper method for the target's class and action, then calls it statically with
 * the target and bundle; if no method is found, nothing is done.
 */
package com.github.dalvora.icepick.bundle;

import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.Map;

class BundleFragmentActivityInjector extends BundleInjector {
    BundleFragmentActivityInjector(Object target, Bundle bundle, Map cache) {
        super(target, bundle, cache);
    }

    final void invokeInjectMethod(BundleAction name) {

        Class c = target.getClass();

        try {
            Method m = findMethod(c, name);
            if (m != null) {
                m.invoke(null, new Object[]{target, this.bundle});
            }

        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception e) {
            throw new BundleInjector$UnableToInjectException(this.target, e);
        }
    }

    @Override
    protected final Class getBundleType() {
        return Bundle.class;
    }
}
