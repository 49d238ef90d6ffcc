package app.rx.core;

/** The link through which a consumer asks its producer for n more items. */
public interface Subscription {

    void request(long n);
}
