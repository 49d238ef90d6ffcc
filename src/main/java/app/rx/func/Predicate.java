package app.rx.func;

/** A function of one argument. */
public interface Predicate<T, R> {

    R call(T t);
}
