// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): the host's settings.
package com.bytedance.pangle;

import java.io.File;

public final class GlobalParam {
    private static final GlobalParam INSTANCE = new GlobalParam();
    private File downloadDir;
    private boolean closeBgDex2oat;
    private long dexOptDelayTime;

    public static GlobalParam getInstance() {
        return INSTANCE;
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    public boolean isCloseBgDex2oat() {
        return closeBgDex2oat;
    }

    public long getDexOptDelayTime() {
        return dexOptDelayTime;
    }
}
