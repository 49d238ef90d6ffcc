/*
 * BlockingValue.of wraps an RxJava Single. await blocks until the Single emits, even from another
 * thread, and rethrows its error unchecked: a runtime exception as itself, a checked one wrapped
 * in a RuntimeException.
 */
package app.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class BlockingValueTest {

    @Test
    public void awaitsTheValueFromAnotherThread() throws Exception {
        // Runs on an RxJava new-thread scheduler, whose thread names begin with "RxNewThread", so
        // the value comes from another thread.
        Single<String> source = Single.fromCallable(() -> Thread.currentThread().getName()).subscribeOn(Schedulers.newThread());
        String thread = BlockingValue.of(source).await();
        assertEquals(true, thread.startsWith("RxNewThread"));
        // toFuture yields the value too, here after a 20 ms delay.
        assertEquals(Integer.valueOf(7), BlockingValue.of(Single.just(7).delay(20, TimeUnit.MILLISECONDS)).toFuture().get());
    }

    @Test
    public void errorsComeBackUnchecked() {
        IllegalStateException runtime = new IllegalStateException();
        try {
            BlockingValue.of(Single.error(runtime)).await();
            fail();
        } catch (IllegalStateException e) {
            // A runtime error is rethrown as the same instance, not wrapped.
            assertSame(runtime, e);
        }
        IOException checked = new IOException();
        try {
            BlockingValue.of(Single.error(checked).subscribeOn(Schedulers.io())).await();
            fail();
        } catch (RuntimeException e) {
            // A checked error arrives as the cause of a RuntimeException, even when raised on an
            // IO thread.
            assertSame(checked, e.getCause());
        }
    }
}
