// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): where it records dex optimisations (kept in memory here).
package com.bytedance.pangle.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OptimizeRecorder {
    private static final OptimizeRecorder INSTANCE = new OptimizeRecorder();
    private final Map<String, Boolean> dexOpt = new ConcurrentHashMap<>();

    public static OptimizeRecorder getInstance() {
        return INSTANCE;
    }

    public void recordDexOpt(String pluginPkg, int version, boolean success) {
        dexOpt.put(pluginPkg + ":" + version, success);
    }

    public boolean isDexOptimized(String pluginPkg, int version) {
        return Boolean.TRUE.equals(dexOpt.get(pluginPkg + ":" + version));
    }
}
