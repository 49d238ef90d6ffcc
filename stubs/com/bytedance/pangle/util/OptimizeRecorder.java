// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): where it records dex optimisations (nothing here reads them back, so none is kept).
package com.bytedance.pangle.util;

public final class OptimizeRecorder {
    private static final OptimizeRecorder INSTANCE = new OptimizeRecorder();

    public static OptimizeRecorder getInstance() {
        return INSTANCE;
    }

    public void recordDexOpt(String pluginPkg, int version, boolean success) {
    }
}
