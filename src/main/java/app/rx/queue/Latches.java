/*
 * Blocks until a CountDownLatch reaches zero, and returns at once if it already has. On
 * interruption it clears the given subscription, restores the thread's interrupt flag and throws
 * an unchecked exception that wraps the InterruptedException.
 */
package app.rx.queue;

import static app.util.StringKeys.decode;

import app.annotation.Internal;
import app.rx.core.RxSubscription;
import java.util.concurrent.CountDownLatch;

@Internal
public final class Latches {
// Public Methods
    @Internal
    public static void awaitLatch(final CountDownLatch latch, final RxSubscription subscription) {
        if(latch.getCount() == 0) {
            return;
        }
        try {
            latch.await();
        }
        catch(InterruptedException e) {
            subscription.clear();
            // Setting the flag again lets callers further up still see that the thread was
            // interrupted.
            Thread.currentThread().interrupt();
            throw new RuntimeException(decode("", ""), e);
        }
    }
}
