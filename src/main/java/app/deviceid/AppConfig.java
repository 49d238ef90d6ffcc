package app.deviceid;

import app.descriptor.ServiceDescriptor;

/** The service addresses by number, for ServiceDescriptor.fromResource: nothing registers one, so there is none. */
public final class AppConfig {

    private AppConfig() {
    }

    public static ServiceDescriptor getConfig(int id) {
        return null;
    }
}
