// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): the registry of loaded plugins.
package com.bytedance.pangle.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Map<String, Plugin> plugins = new ConcurrentHashMap<>();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.mPkgName, plugin);
    }

    public Plugin getPlugin(String packageName) {
        return packageName == null ? null : plugins.get(packageName);
    }
}
