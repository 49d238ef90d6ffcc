/*
 * Runs plugin service classes inside the host process and reproduces the Android service lifecycle
 * for them: creation, start, bind, unbind, stop and destroy. Public entry points move work onto
 * the main thread, running it directly when already there and otherwise posting to mainHandler.
 * Start and bind requests made before Zeus has initialised are queued in pendingTasks instead. The
 * synchronized helpers share per-component state: live instances, cached binders, connection sets,
 * and started and stop-requested markers. From that state releaseIfUnused decides when
 * destroyService tears an instance down, and callbacks are matched either by identity or by the id
 * they report.
 */
package com.bytedance.pangle.service.manager;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.bytedance.pangle.PluginServiceContract;
import com.bytedance.pangle.ServiceCallback;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.service.PluginService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import strings.StringKeys;

public class ProxyServiceManager extends PluginServiceContract.ServiceStub {

    /**
     * Volatile together with the double check in getInstance, so concurrent first calls build one
     * instance and other threads see it fully constructed.
     */
    private static volatile ProxyServiceManager instance;

    /**
     * Caches the onBind result per component. A null result is stored too, so containsKey stays
     * true and onBind is not called again until destroyService clears the entry.
     */
    private final HashMap<ComponentName, IBinder> binders = new HashMap<>();

    /**
     * An entry exists only while its set is non-empty, because unbindConnection drops a set as
     * soon as it empties; releaseIfUnused relies on that when it checks for the key.
     */
    private final HashMap<ComponentName, ConnectionSet> connections = new HashMap<>();
    /**
     * Holds the intent each callback bound with, so that onUnbind can receive it when that
     * callback's set becomes empty.
     */
    private final ConnectionMap<Intent> intents = new ConnectionMap<>();
    private final HashMap<ComponentName, PluginService> services = new HashMap<>();
    /**
     * Services created through startServiceLocked stay alive after losing all connections until a
     * stop is requested.
     */
    private final HashSet<ComponentName> startedServices = new HashSet<>();
    /**
     * Components with a pending stop request; they are destroyed once no connection set remains
     * for them.
     */
    private final HashSet<ComponentName> unbindingServices = new HashSet<>();

    /**
     * Start and bind requests that arrive before Zeus.hasInit() is true are appended here; this
     * class never runs or clears them.
     */
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ProxyServiceManager() {}

    public static ProxyServiceManager getInstance() {
        if (instance == null) {
            synchronized (ProxyServiceManager.class) {
                if (instance == null) {
                    instance = new ProxyServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * On the first start this creates the service and marks it started. Every call, first or not,
     * then delivers onStartCommand with flags and startId 0. The component is marked started only
     * when this call creates the instance, so a service first made by bindLocked stays unmarked.
     * When loading fails the component is still returned and nothing is recorded.
     */
    private synchronized ComponentName startServiceLocked(Intent intent, String pluginPkg) {
        ComponentName component = intent.getComponent();
        if (!services.containsKey(component)) {
            PluginService service = createService(intent, pluginPkg);
            if (service != null) {
                services.put(component, service);
                startedServices.add(component);
            } else {
                return component;
            }
        }

        PluginService service = services.get(component);
        if (service != null) {
            service.onStartCommand(intent, 0, 0);
        }
        return component;
    }

    /**
     * onCreate runs only after loadService has attached the plugin, so the service already has its
     * plugin during creation.
     */
    private static PluginService createService(Intent intent, String pluginPkg) {
        PluginService service = loadService(intent, pluginPkg);
        if (service != null) {
            service.onCreate();
        }
        return service;
    }

    /**
     * Loads the class named by the intent's component through the plugin's class loader and
     * instantiates it with the no-argument constructor. Any exception, such as a missing plugin,
     * an unknown class or a class that is not a PluginService, is reported along with the
     * Zeus.loadPlugin result and becomes null.
     */
    private static PluginService loadService(Intent intent, String pluginPkg) {
        ComponentName component = intent.getComponent();
        Plugin plugin = PluginManager.getInstance().getPlugin(pluginPkg);
        boolean loadPlugin = false;
        try {
            loadPlugin = Zeus.loadPlugin(pluginPkg);
            String className = component.getClassName();
            PluginService service = (PluginService) plugin.mClassLoader.loadClass(className).newInstance();
            service.attach(plugin);
            return service;
        } catch (Exception e) {
            ZeusLogger.errReport(StringKeys.decode("", ""),
                    StringKeys.decode("", "").concat(String.valueOf(loadPlugin)), e);
        }
        return null;
    }

    @Override
    public final ComponentName startService(final Intent intent,
                                            final String pluginPkg) {
        // Only a main-thread call after init runs synchronously. Otherwise the start is posted or
        // queued, and the caller gets the intent's component at once without learning whether the
        // service could be loaded.
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return startServiceLocked(intent, pluginPkg);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    startServiceLocked(intent, pluginPkg);
                }
            });
        } else {
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    startServiceLocked(intent, pluginPkg);
                }
            });
        }
        return intent.getComponent();
    }

    @Override
    public final boolean stopService(final Intent intent, String pluginPkg) {
        // Stopping always runs on the main thread, either directly or posted, and always reports
        // true. Unlike start and bind, it is not deferred before init.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ProxyServiceManager.getInstance().stopIfUnbound(intent.getComponent());
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ProxyServiceManager.getInstance().stopIfUnbound(intent.getComponent());
                }
            });
        }
        return true;
    }

    /**
     * Destroys the service when it was never started and has no connections,
     * or when it was asked to stop and has no connections left.
     */
    private boolean releaseIfUnused(ComponentName component) {
        // Example: a service created only by bindLocked is destroyed here as soon as its last
        // connection goes. One created by startServiceLocked also needs its component in
        // unbindingServices.
        if (!startedServices.contains(component)) {
            if (connections.get(component) == null) {
                destroyService(component);
                return true;
            }
        } else if (unbindingServices.contains(component) && !connections.containsKey(component)) {
            destroyService(component);
            return true;
        }
        return false;
    }

    /**
     * Removes the component from every per-component collection before calling onDestroy, so a
     * later start or bind builds a fresh instance and calls onBind again. Connection sets and
     * intents are left alone; callers reach this only when no set exists for the component.
     */
    private void destroyService(ComponentName component) {
        PluginService service = services.remove(component);
        unbindingServices.remove(component);
        binders.remove(component);
        startedServices.remove(component);
        if (service != null) {
            service.onDestroy();
        }
    }

    /**
     * The stop request is recorded even while connections remain, so the last unbindConnection
     * destroys the service later. Returns true only if the service was destroyed by this call;
     * unknown components are ignored.
     */
    public final synchronized boolean stopIfUnbound(ComponentName component) {
        boolean containsKey = services.containsKey(component);
        if (containsKey) {
            unbindingServices.add(component);
            return releaseIfUnused(component);
        }
        return false;
    }

    @Override
    public final boolean bindService(final Intent intent,
                                     final ServiceCallback callback, int flags,
                                     final String pluginPkg) throws RemoteException {
        // Follows the same thread and init routing as startService. Posted or queued binds report
        // failures only to the log and the caller gets true; only the synchronous path can return
        // false, when the service cannot be loaded.
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return bindLocked(intent, callback, pluginPkg);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        bindLocked(intent, callback, pluginPkg);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringKeys.decode("", ""), StringKeys.decode("", ""), e);
                    }
                }
            });
        } else {
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        bindLocked(intent, callback, pluginPkg);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringKeys.decode("", ""), StringKeys.decode("", ""), e);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Finds the first component whose set holds the callback, by identity or same id, and removes
     * the callback with its intent. If that was the last connection, the set is dropped and
     * onUnbind receives that callback's intent; releaseIfUnused may then destroy the service. An
     * unknown callback changes nothing. Returning right after the removal ends the iteration over
     * the key set that was just modified.
     */
    private synchronized void unbindConnection(ServiceCallback callback) {
        for (ComponentName component : connections.keySet()) {
            ConnectionSet connectionSet = connections.get(component);
            if (connectionSet.contains(callback)) {
                connectionSet.remove(callback);
                Intent intent = intents.remove(callback);

                if (connectionSet.size() == 0) {
                    connections.remove(component);
                    PluginService service = services.get(component);
                    if (service != null) {
                        service.onUnbind(intent);
                    }
                }
                releaseIfUnused(component);
                return;
            }
        }
    }

    /**
     * Creates the service on demand without marking it started and calls onBind once per
     * component. The callback is connected only when the binder is non-null; a null binder still
     * returns true but records no connection. A callback already present, as the same object or
     * with the same id, is not notified again and keeps its first intent.
     */
    private synchronized boolean bindLocked(Intent intent,
                                            ServiceCallback callback,
                                            String pluginPkg) throws RemoteException {
        ComponentName component = intent.getComponent();
        if (!services.containsKey(component)) {
            PluginService service = createService(intent, pluginPkg);
            if (service != null) {
                services.put(component, service);
            } else {
                return false;
            }
        }
        final PluginService service = services.get(component);

        if (!binders.containsKey(component)) {
            binders.put(component, service.onBind(intent));
        }
        final IBinder binder = binders.get(component);
        if (binder != null) {
            if (connections.containsKey(component)) {
                if (!connections.get(component).contains(callback)) {
                    connections.get(component).add(callback);
                    intents.put(callback, intent);
                    // onServiceConnected is a remote call, so a RemoteException propagates after
                    // the connection and intent have already been recorded.
                    callback.onServiceConnected(component, binder);
                }
            } else {
                ConnectionSet connectionSet = new ConnectionSet();
                connectionSet.add(callback);
                connections.put(component, connectionSet);
                intents.put(callback, intent);
                callback.onServiceConnected(component, binder);
            }
        }
        return true;
    }

    @Override
    public final void unbindService(final ServiceCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.unbindConnection(callback);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    unbindConnection(callback);
                }
            });
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * HashMap whose containsKey and remove also match callbacks reporting the same id.
     */
    public final class ConnectionMap<T> extends HashMap<ServiceCallback, T> {

        @Override
        public final boolean containsKey(@Nullable Object key) {
            final boolean containKey = super.containsKey(key);
            if (containKey) {
                return true;
            }

            // When there is no exact match, this falls back to a linear scan that makes one remote
            // getId() call per stored key. A key whose getId() throws is skipped after its stack
            // trace is printed.
            if (key instanceof ServiceCallback) {
                for (ServiceCallback c : keySet()) {
                    try {
                        if (c.getId() == ((ServiceCallback) key).getId()) {
                            return true;
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }

        @Nullable
        @Override
        public final T remove(@Nullable Object key) {
            Object value = super.remove(key);
            if (value != null) {
                return (T) value;
            }

            // An exact match is removed first; otherwise the first key reporting the same id is
            // removed. If nothing matches, c stays null and super.remove(null) returns null.
            ServiceCallback c = null;
            for (ServiceCallback k : keySet()) {
                try {
                    if (k.getId() == ((ServiceCallback) key).getId()) {
                        c = k;
                        break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return super.remove(c);
        }
    }


    /**
     * HashSet whose contains and remove also match callbacks reporting the same id.
     */
    public final class ConnectionSet extends HashSet<ServiceCallback> {

        @Override
        public final boolean contains(Object object) {
            final boolean contains = super.contains(object);
            if (contains) {
                return true;
            }
            // Uses the same id fallback as ConnectionMap.containsKey, with one remote getId() call
            // per element; an element that throws is skipped.
            if (object instanceof ServiceCallback) {
                for (ServiceCallback connection : this) {
                    try {
                        if (connection.getId() == ((ServiceCallback) object).getId()) {
                            return true;
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            return false;
        }

        @Override
        public final boolean remove(Object object) {
            boolean remove = super.remove(object);
            if (remove) {
                return true;
            }

            // If no element reports the same id, target stays null, so super.remove(null) returns
            // false and the set is unchanged.
            ServiceCallback target = null;
            for (ServiceCallback connection : this) {
                try {
                    if (connection.getId() == ((ServiceCallback) object).getId()) {
                        target = connection;
                        break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return super.remove(target);
        }
    }
}
