/*
 * Tests SerializedEmitter, which pulls items from a downstream's queue and hands them to accept
 * one at a time, never from two threads at once, within the amount requested. Producers add to the
 * queue and call drain. request raises the credit and drains. error and complete end the stream
 * only after the queue has been delivered. A Sink double records overlaps, order and terminal
 * calls, and a final test checks how Latches.awaitLatch handles interruption.
 */
package app.rx.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.rx.core.RxSubscription;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class SerializedEmitterTest {

    /** Drains a shared queue into a chunked list, one item at a time, as requested. */
    static class Sink implements SerializedEmitter.Downstream {
        /**
         * Producers offer items here, and the emitter reads them only through peek and poll.
         */
        final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
        final ChunkedList received = new ChunkedList(16);
        /**
         * Set while accept runs. Finding it already set means two threads entered accept at the
         * same time.
         */
        final AtomicBoolean inside = new AtomicBoolean();
        final AtomicInteger overlaps = new AtomicInteger();
        final AtomicInteger ends = new AtomicInteger();
        final AtomicReference<Throwable> error = new AtomicReference<>();

        @Override
        public boolean accept(Object t) {
            if (!inside.compareAndSet(false, true)) {
                overlaps.incrementAndGet();
            }
            received.add(t);
            inside.set(false);
            return false;
        }

        @Override
        public void onError(Throwable t) {
            // Completion also arrives here, with a null throwable. That is why, after complete,
            // the test expects one end and no error.
            error.set(t);
            ends.incrementAndGet();
        }

        @Override
        public Object peek() {
            return queue.peek();
        }

        @Override
        public Object poll() {
            return queue.poll();
        }
    }

    @Test
    public void concurrentProducersAreDeliveredOnceInOrder() throws Exception {
        Sink sink = new Sink();
        SerializedEmitter emitter = new SerializedEmitter(sink);
        // Demand is unbounded, so only the queue limits delivery.
        emitter.request(Long.MAX_VALUE);
        int producers = 4;
        int each = 2000;
        CountDownLatch start = new CountDownLatch(1);
        List<Thread> threads = new ArrayList<>();
        for (int p = 0; p < producers; p++) {
            final int id = p;
            Thread thread = new Thread(() -> {
                try {
                    // All producers wait on one latch, so they start together and contend inside
                    // drain.
                    start.await();
                } catch (InterruptedException e) {
                    return;
                }
                for (int i = 0; i < each; i++) {
                    // Each item carries the producer id and a sequence number, so per-producer
                    // order can be checked after interleaving.
                    sink.queue.offer(new int[] {id, i});
                    emitter.drain();
                }
            });
            threads.add(thread);
            thread.start();
        }
        start.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        // Completion comes after every producer has finished, so all 4 × 2000 = 8000 items precede
        // the single end.
        emitter.complete();

        // There must be no overlapping accept calls, and each of the 8000 items must be delivered
        // exactly once.
        assertEquals(0, sink.overlaps.get());
        assertEquals(1, sink.ends.get());
        assertNull(sink.error.get());
        List<Object> received = sink.received.toList();
        assertEquals(producers * each, received.size());
        assertEquals(producers * each, sink.received.getSize());
        int[] next = new int[producers];
        // Items from different producers may interleave, but each producer's sequence must arrive
        // as 0, 1, 2 and so on, in order.
        for (Object o : received) {
            int[] item = (int[]) o;
            assertEquals(next[item[0]]++, item[1]);
        }
    }

    @Test
    public void requestsBoundDeliveryAndErrorsWaitForTheQueue() {
        Sink sink = new Sink();
        SerializedEmitter emitter = new SerializedEmitter(sink);
        for (int i = 0; i < 5; i++) {
            sink.queue.offer(i);
        }
        // With nothing requested yet, drain delivers nothing.
        emitter.drain();
        assertEquals(0, sink.received.getSize());
        // A request of 2 delivers exactly items 0 and 1.
        emitter.request(2);
        assertEquals("[0, 1]", sink.received.toString());
        IllegalStateException failure = new IllegalStateException();
        // While three items are still queued, the error is held back and onError is not called
        // yet.
        emitter.error(failure);
        assertEquals(0, sink.ends.get());
        // Adding 10 to Long.MAX_VALUE - 1 would overflow, so the requested amount stops at
        // Long.MAX_VALUE, as the final get shows.
        emitter.request(Long.MAX_VALUE - 1);
        emitter.request(10);
        // Once the remaining items are delivered, the held error follows, exactly once.
        assertEquals("[0, 1, 2, 3, 4]", sink.received.toString());
        assertSame(failure, sink.error.get());
        assertEquals(1, sink.ends.get());
        // A further error after termination is accepted without throwing.
        emitter.error(new RuntimeException());
        assertTrue(emitter.isTerminated());
        assertEquals(Long.MAX_VALUE, emitter.get());
    }

    @Test
    public void awaitLatchClearsTheSubscriptionWhenInterrupted() {
        AtomicBoolean cleared = new AtomicBoolean();
        RxSubscription subscription = new RxSubscription() {
            @Override
            public boolean isEmpty() {
                return false;
            }

            @Override
            public void clear() {
                cleared.set(true);
            }
        };
        // An already-open latch returns at once and leaves the subscription alone.
        Latches.awaitLatch(new CountDownLatch(0), subscription);
        assertFalse(cleared.get());
        // With the interrupt flag set, waiting on a closed latch throws a RuntimeException that
        // wraps InterruptedException, clears the subscription, and sets the flag again.
        // Thread.interrupted then consumes the flag, so later tests start without it.
        Thread.currentThread().interrupt();
        try {
            Latches.awaitLatch(new CountDownLatch(1), subscription);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof InterruptedException);
        }
        assertTrue(Thread.interrupted());
        assertTrue(cleared.get());
    }
}
