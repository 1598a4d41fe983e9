/*
 * Static entry points that save or restore a target's state: each call wraps target and bundle in
 * a new injector and runs one action.
 */
package com.github.dalvora.icepick.bundle;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存与恢复标注了 Icicle 的字段: 调用目标类的 $$Icicle 辅助类
 */
public class Bundles {

    /**
     * One cache shared by every injector, so lookups outlive each call.
     */
    private static final Map CACHE = new HashMap();

    public static void saveInstanceState(Object target, Bundle state) {
        new BundleFragmentActivityInjector(target, state, CACHE).invokeInjectMethod(BundleAction.SAVE);
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        new BundleFragmentActivityInjector(target, state, CACHE).invokeInjectMethod(BundleAction.RESTORE);
    }
}
