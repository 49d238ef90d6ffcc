package app.future;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.annotations.Experimental;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.util.BlockingHelper;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/**
 * Blocking view of a single value source.
 *
 * <p>Lets non reactive callers wait for the one emission of a source
 * without building observers at each call site.</p>
 *
 * @param <T> emitted value type
 * @see Single
 */
@Experimental
public class BlockingValue<T> {

    public final Single<? extends T> source;

    public BlockingValue(Single<? extends T> source) {
        this.source = source;
    }

    /**
     * Creates a blocking view for a source.
     *
     * @param source one value source
     * @param <T>    emitted value type
     * @return blocking resolver
     */
    @Experimental
    public static <T> BlockingValue<T> of(Single<? extends T> source) {
        return new BlockingValue<>(source);
    }

    /**
     * Subscribes and waits for the value or the error.
     *
     * @return emitted value
     * @throws RuntimeException the source's unchecked error, or a wrapper
     *                          around any other error
     */
    @Experimental
    public T await() {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);

        BlockingHelper.awaitForComplete(latch, source.subscribeWith(new DisposableSingleObserver<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
                latch.countDown();
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
                latch.countDown();
            }
        }));

        Throwable e = error.get();
        if (e != null) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        }
        return result.get();
    }

    /**
     * Converts the source to a future.
     *
     * @return future from {@link Single#toFuture()}
     */
    @Experimental
    public Future<T> toFuture() {
        return ((Single<T>) source).toFuture();
    }
}
