package app.deviceid;

import android.util.SparseArray;

import app.descriptor.ServiceDescriptor;

/** The service addresses registered by number, for ServiceDescriptor.fromResource. */
public final class AppConfig {

    private static final SparseArray<ServiceDescriptor> configs = new SparseArray<>();

    private AppConfig() {
    }

    public static void putConfig(int id, ServiceDescriptor descriptor) {
        configs.put(id, descriptor);
    }

    public static ServiceDescriptor getConfig(int id) {
        return configs.get(id);
    }
}
