// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): the base of a plugin's service, whose lifecycle ProxyServiceManager drives.
package com.bytedance.pangle.service;

import android.content.Intent;
import android.os.IBinder;

import com.bytedance.pangle.plugin.Plugin;

public abstract class PluginService {
    protected Plugin plugin;

    public void attach(Plugin plugin) {
        this.plugin = plugin;
    }

    public void onCreate() {
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return 0;
    }

    public abstract IBinder onBind(Intent intent);

    public boolean onUnbind(Intent intent) {
        return false;
    }

    public void onDestroy() {
    }
}
