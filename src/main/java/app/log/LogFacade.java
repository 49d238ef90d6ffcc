package app.log;

/** Sends the SDK's debug data to the global dispatcher; disabled while nobody listens. */
public final class LogFacade {

    private LogFacade() {
    }

    public static boolean isDisabled() {
        return EventDispatcher.global.listeners.isEmpty();
    }

    public static void sendLazy(String name, EventDispatcher.ValueSupplier supplier) {
        if (!isDisabled()) {
            EventDispatcher.global.dispatch(name, supplier.get());
        }
    }

    public static void sendObject(String name, Object value) {
        if (!isDisabled()) {
            EventDispatcher.global.dispatch(name, value);
        }
    }
}
