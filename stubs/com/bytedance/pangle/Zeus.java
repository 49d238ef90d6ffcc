// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): its entry point.
// The host hands it the application at init; plugins are registered with PluginManager.
package com.bytedance.pangle;

import android.app.Application;

import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;

public final class Zeus {
    private static Application application;

    private Zeus() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean hasInit() {
        return application != null;
    }

    public static Application getAppApplication() {
        return application;
    }

    public static Plugin getPlugin(String packageName) {
        return PluginManager.getInstance().getPlugin(packageName);
    }

    /** A registered plugin counts as loaded: its classes come from its class loader. */
    public static boolean loadPlugin(String packageName) {
        return getPlugin(packageName) != null;
    }
}
