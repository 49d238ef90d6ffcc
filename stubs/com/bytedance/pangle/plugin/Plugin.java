// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): a loaded plugin.
package com.bytedance.pangle.plugin;

import java.util.ArrayList;
import java.util.List;

public class Plugin {
    public final String mPkgName;
    public final ClassLoader mClassLoader;
    /** Native libraries that the plugin takes from the host app instead of its own package. */
    public final List<String> mSharedHostSos = new ArrayList<>();

    public Plugin(String pkgName, ClassLoader classLoader) {
        mPkgName = pkgName;
        mClassLoader = classLoader;
    }
}
