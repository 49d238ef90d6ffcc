// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): the folder names under the app's files dir.
package com.bytedance.pangle;

public final class PathNames {
    public static final String rootDirSuffix = "plugins";
    public static final String internalDirSuffix = "plugins_internal";
    public static final String downloadDirSuffix = "plugins_download";

    private PathNames() {
    }
}
