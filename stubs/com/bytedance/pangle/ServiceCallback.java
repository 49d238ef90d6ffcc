// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): the remote callback of a plugin service binding.
package com.bytedance.pangle;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

public interface ServiceCallback {
    int getId() throws RemoteException;

    void onServiceConnected(ComponentName name, IBinder service) throws RemoteException;
}
