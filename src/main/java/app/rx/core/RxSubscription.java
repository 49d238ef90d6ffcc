package app.rx.core;

/** A resource a subscriber holds: it tells whether it is empty and can be cleared. */
public interface RxSubscription {

    boolean isEmpty();

    void clear();
}
