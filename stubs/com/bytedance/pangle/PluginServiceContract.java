// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): the binder interface of the plugin service manager.
package com.bytedance.pangle;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface PluginServiceContract extends IInterface {
    ComponentName startService(Intent intent, String pluginPkg) throws RemoteException;

    boolean stopService(Intent intent, String pluginPkg) throws RemoteException;

    boolean bindService(Intent intent, ServiceCallback callback, int flags, String pluginPkg) throws RemoteException;

    void unbindService(ServiceCallback callback) throws RemoteException;

    abstract class ServiceStub implements PluginServiceContract {
    }
}
