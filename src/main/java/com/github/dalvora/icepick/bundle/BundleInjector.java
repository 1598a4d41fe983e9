/*
 * For a class and an action, looks up a method on the class named after it plus "$$Icicle", taking
 * that class and the subclass's bundle type. Results are cached per class and action. When no
 * helper class exists, the search walks up the superclasses.
 */
package com.github.dalvora.icepick.bundle;

import java.lang.reflect.Method;
import java.util.Map;

abstract class BundleInjector {

    protected final Object target;
    protected final Object bundle;
    protected final Map cache;
    static final Method nullMethod = null;

    protected BundleInjector(Object target, Object bundle, Map cache) {
        this.target = target;
        this.bundle = bundle;
        this.cache = cache;
    }

    protected final Method findMethod(Class original, BundleAction action) {
        try {
            BundleMethodKey cacheKey = new BundleMethodKey(original, action);
            Method m = (Method) this.cache.get(cacheKey);
            if (m == null) {
                String name = original.getName();
                // Classes in android. or java. packages end the search with null, which also stops
                // the superclass walk at java.lang.Object.
                if (!name.startsWith("android.") && !name.startsWith("java.")) {
                    try {
                        m = Class.forName(name + "$$Icicle").getMethod(action.methodName, new Class[]{original, getBundleType()});
                        m.setAccessible(true);
                    } catch (ClassNotFoundException e) {
                        // No $$Icicle helper for this class, so look on the superclass.
                        m = findMethod(original.getSuperclass(), action);
                    }
                    // Stored under the original class even when found on a superclass, so later
                    // calls skip the walk; a stored null still looks like a miss.
                    this.cache.put(cacheKey, m);
                } else {
                    m = nullMethod;
                }
            }
            return m;
        } catch (Throwable thrown) {
            // passes checked exceptions such as NoSuchMethodException on undeclared
            throw sneakyThrow(thrown);
        }
    }

    protected abstract Class getBundleType();

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
