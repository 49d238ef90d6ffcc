package app.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the SDK's debug data (named values) to the listeners registered on it. */
public class EventDispatcher {

    /** A value made only when some listener wants it. */
    public interface ValueSupplier {
        Object get();
    }

    public interface Listener {
        void onEvent(String name, Object value);
    }

    public static final EventDispatcher global = new EventDispatcher();

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void dispatch(String name, Object value) {
        for (Listener listener : listeners) {
            listener.onEvent(name, value);
        }
    }
}
