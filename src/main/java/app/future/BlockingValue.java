package app.future;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import ra.f_2;
import ra.g;

import va.b_2;

import ya.e_2;

/**
 * Blocking view of a single value source.
 *
 * <p>Lets non reactive callers wait for the one emission of a source
 * without building observers at each call site.</p>
 *
 * @param <T> emitted value type
 * @see f_2
 */
@b_2
public class BlockingValue<T> {

    public final f_2<? extends T> source;

    public BlockingValue(f_2<? extends T> source) {
        this.source = source;
    }

    /**
     * Creates a blocking view for a source.
     *
     * @param source one value source
     * @param <T>    emitted value type
     * @return blocking resolver
     */
    @b_2
    public static <T> BlockingValue<T> of(f_2<? extends T> source) {
        return new BlockingValue<>(source);
    }

    /**
     * Subscribes and waits for the value or the error.
     *
     * @return emitted value
     * @throws RuntimeException the source's unchecked error, or a wrapper
     *                          around any other error
     */
    @b_2
    public T await() {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);

        bb.b_2.a(latch, source.Q(new g<T>() {
            @Override
            public void c(T value) {
                result.set(value);
                latch.countDown();
            }

            @Override
            public void b(Throwable e) {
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
     * @return future from {@link e_2}
     */
    @b_2
    public Future<T> toFuture() {
        return e_2.a(source.a0());
    }
}
