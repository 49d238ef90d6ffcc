package app.telemetry;

/**
 * A value made once, on the first get, from that call's arguments; later gets hand back the same value.
 */
public abstract class Factory<T> {
    public volatile T value;
    public volatile boolean created;

    public abstract T create(Object... params);

    public final T get(Object... params) {
        if (!created) {
            synchronized (this) {
                if (!created) {
                    value = create(params);
                    created = true;
                }
            }
        }
        return value;
    }
}
