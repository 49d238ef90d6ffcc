/*
 * Computes its value on the first get, using double-checked locking on a volatile field. Arguments
 * passed to later calls are ignored, and a null result is computed again next time.
 */
package app.log;

/** A value made once, on first use. */
public abstract class LazyValue<T> {

    private volatile T value;

    public abstract T compute(Object[] args);

    public T get(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = compute(args);
                }
            }
        }
        return value;
    }
}
