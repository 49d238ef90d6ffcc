/*
 * Pooled slot store. offer gives each value an integer index and stores it in a chain of
 * fixed-size ItemSegments that starts at head. take removes a value by index and pushes that index
 * onto a recycle stack held in linked StateSegments. acquireIndex pops a recycled index before it
 * grows tailIndex. The scan methods walk slots from a start index up to tailIndex, skip nulls and
 * stop where the predicate returns false. reset nulls the used slots, zeroes both counters and
 * returns the queue to POOL, which newQueue borrows from.
 */
package app.rx.queue;

import static app.util.StringKeys.decode;

import app.rx.core.RxSubscription;
import app.rx.func.Predicate;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class UnboundedQueue<E> implements RxSubscription {
// Static Fields
    public static final Pool<UnboundedQueue<?>> POOL = new Pool<UnboundedQueue<?>>() {
    // Public Methods
        @Override
        public final UnboundedQueue createQueue() {
            return new UnboundedQueue();
        }
    };
    /**
     * The default of 256 can be lowered to 8 by small-buffer mode, and the system property read
     * below overrides both.
     */
    public static int defaultSegmentSize = 256;
    public static final int SEGMENT_SIZE;
    //
    static {
        if(MessageBuilder.useSmallBuffers()) {
            defaultSegmentSize = 8;
        }
        // An unparsable property value is reported on stderr and ignored, so the earlier default
        // stays.
        final String pooledSegmentSizeProperty = System.getProperty(decode("", ""));
        if(pooledSegmentSizeProperty != null) {
            try {
                defaultSegmentSize = Integer.parseInt(pooledSegmentSizeProperty);
            }
            catch(final Exception e) {
                System.err.println(decode("", "") + pooledSegmentSizeProperty + decode("", "") + e.getMessage());
            }
        }
        // Copied into a final field, so every segment created later uses the same size even if
        // defaultSegmentSize changes afterwards.
        SEGMENT_SIZE = defaultSegmentSize;
    }

// Fields
    public final ItemSegment<E> head = new ItemSegment();
    /**
     * These segments hold a stack of recycled indices, not per-slot states: stack position k holds
     * the k-th index still waiting to be reused.
     */
    public final StateSegment states = new StateSegment();
    /**
     * tailIndex is one past the highest index handed out from fresh growth, and it bounds both
     * scans and reset.
     */
    public final AtomicInteger tailIndex = new AtomicInteger();
    /**
     * recycleIndex is the number of entries on the recycle stack.
     */
    public final AtomicInteger recycleIndex = new AtomicInteger();

// Constructors
    /**
     * Construct the queue
     */
    public UnboundedQueue() {
    }

// Public Methods
    /**
     * Offer an item to the end of the queue.
     *
     * @param value the item to enqueue
     * @return the index in which the value has been placed in the queue
     */
    public int offer(final E value) {
        // The index is claimed under the object lock, while the value itself is stored through the
        // atomic array without that lock.
        final int index = acquireIndex();

        if(index < SEGMENT_SIZE) {
            head.items.set(index, value);
            return index;
        }

        // With SEGMENT_SIZE 256, index 600 lands in the segment two links past head (600 / 256),
        // at slot 88. segmentAt creates any missing segments.
        final int segmentIndex = index % SEGMENT_SIZE;
        final ItemSegment<E> segment = segmentAt(index);

        segment.items.set(segmentIndex, value);
        return index;
    }

    public int scanAll(final Predicate<? super E, Boolean> match) {
        return scanFrom(match, 0);
    }

    public int scanFrom(final Predicate<? super E, Boolean> match, int index) {
        // If the scan started past 0 and reached the tail, it wraps around to cover 0..index, and
        // the result is where that second pass stopped. A full scan from 0 returns 0. Otherwise
        // the result is the index of the first rejected element.
        int scanned = scanRange(match, index, tailIndex.get());
        if(index > 0 && scanned == tailIndex.get()) {
            scanned = scanRange(match, 0, index); //Scan them all now.
        }
        else if(scanned == tailIndex.get()) {
            scanned = 0; //Start all over.
        }
        return scanned;
    }

    public final int scanRange(final Predicate<? super E, Boolean> match, int index, int hi) {
        final int tailIndex = this.tailIndex.get();
        int scanned = index;
        ItemSegment<E> seg = head;
        // For a start beyond the first segment, scanning jumps to that segment and turns index
        // into an offset within it, while scanned keeps the absolute position.
        if(scanned >= SEGMENT_SIZE) {
            seg = segmentAt(index);
            index = index % SEGMENT_SIZE;
        }
        outer:
        while(seg != null) {
            while(index < SEGMENT_SIZE) {
                // Stops at the lower of hi and the tail snapshot taken on entry.
                if(scanned >= tailIndex || scanned >= hi) {
                    break outer;
                }
                E v = seg.items.get(index);
                if(v != null) {
                    if(!match.call(v)) {
                        break outer;
                    }
                }
                index++;
                scanned++;
            }
            // A null next link ends the walk.
            seg = seg.next.get();
            index = 0;
        }
        return scanned;
    }

    public final ItemSegment<E> segmentAt(final int index) {
        if(index < SEGMENT_SIZE) {
            return head;
        }
        final int segments = index / SEGMENT_SIZE;

        ItemSegment<E> segment = head;
        for(int i = 0; i < segments; i++) {
            // Missing segments are created along the way, so any index can be reached, at a cost
            // of index / SEGMENT_SIZE hops.
            segment = segment.nextOrCreate();
        }
        return segment;
    }

    public final synchronized int acquireIndex() {
        // The popped value is a stack position. exchange reads the index stored there and marks
        // the slot with -1.
        final int recycledIndex = pollRecycledIndex();
        if(recycledIndex >= 0) {
            final int previous;

            if(recycledIndex < SEGMENT_SIZE) {
                previous = states.exchange(recycledIndex, -1);
            }
            else {
                final int segmentIndex = recycledIndex % SEGMENT_SIZE;
                final StateSegment segment = statesAt(recycledIndex);

                previous = segment.exchange(segmentIndex, -1);
            }

            // If the reused index equals the current tail, the tail is advanced so that fresh
            // growth does not hand the same index out again.
            if(previous == tailIndex.get()) {
                tailIndex.getAndIncrement();
            }

            return previous;
        }
        else {
            return tailIndex.getAndIncrement();
        }
    }

    /**
     * Pops by decrementing recycleIndex and returns the new top position, or -1 when the stack is
     * empty.
     */
    public final synchronized int pollRecycledIndex() {
        while(true) {
            final int ri = recycleIndex.get();
            if(ri > 0) {
                final int ni = ri - 1;
                if(recycleIndex.compareAndSet(ri, ni)) {
                    return ni;
                }
            }
            else {
                return -1;
            }
        }
    }

    public final StateSegment statesAt(final int index) {
        if(index < SEGMENT_SIZE) {
            return states;
        }
        final int segments = index / SEGMENT_SIZE;

        StateSegment segment = states;
        for(int i = 0; i < segments; i++) {
            segment = segment.nextOrCreate();
        }
        return segment;
    }

    /**
     * Recycle the index to be reused later.
     *
     * @param index the slot index
     */
    public final synchronized void recycle(final int index) {
        // Pushes the index: recycle(5) on an empty stack stores 5 at position 0 and sets
        // recycleIndex to 1, and the next acquireIndex returns 5.
        final int ri = recycleIndex.getAndIncrement();
        if(ri < SEGMENT_SIZE) {
            states.set(ri, index);
        }
        else {
            final int segmentIndex = ri % SEGMENT_SIZE;
            final StateSegment segment = statesAt(ri);

            segment.set(segmentIndex, index);
        }
    }

    /**
     * Only the slots below tailIndex are nulled. Segments beyond them stay linked and are reused,
     * and the old recycle stack entries are dropped by resetting its counter.
     */
    public void reset() {
        final int limit = tailIndex.get();

        int valueIndex = 0;

        ItemSegment<E> iseg = head;
        outer:
        while(iseg != null) {
            for(int j = 0; j < SEGMENT_SIZE; j++) {
                if(valueIndex >= limit) {
                    break outer;
                }
                iseg.items.set(j, null);
                valueIndex++;
            }
            iseg = iseg.next.get();
        }
        tailIndex.set(0);
        recycleIndex.set(0);
        // After this, the instance may be handed out again by newQueue.
        POOL.returnObject(this);
    }

    public E take(final int index) {
        final Object o;
        if(index < SEGMENT_SIZE) {
            // getAndSet empties the slot atomically, so two takes of the same stored value cannot
            // both receive it.
            o = head.items.getAndSet(index, null);
        }
        else {
            final int segmentIndex = index % SEGMENT_SIZE;
            final ItemSegment<E> segment = segmentAt(index);

            o = segment.items.getAndSet(segmentIndex, null);
        }
        recycle(index);
        return (E)o;
    }

// Accessor Methods
    @Override
    public boolean isEmpty() {
        // Always reports the queue as non-empty, whatever it holds.
        return false;
    }

    @Override
    public void clear() {
        // Clearing also returns the queue to POOL through reset.
        reset();
    }

// Static Constructors
    public static final <T> UnboundedQueue<T> newQueue() {
        // The cast is unchecked, since the pool holds queues of any element type.
        return (UnboundedQueue<T>) POOL.borrowObject();
    }

// Classes
    public static class StateSegment {
        public final AtomicIntegerArray states = new AtomicIntegerArray(SEGMENT_SIZE);
        public final AtomicReference<StateSegment> next = new AtomicReference();
        /**
         * Creates the next segment or returns an existing one.
         *
         * @return the StateSegment instance that follows this or an existing one
         */
        public StateSegment nextOrCreate() {
            // Segment creation needs no lock: if another thread's CAS wins, its segment is
            // returned, so all callers agree on one successor.
            StateSegment nextInstance = next.get();
            if(nextInstance != null) {
                return nextInstance;
            }
            StateSegment createdInstance = new StateSegment();
            if(next.compareAndSet(null, createdInstance)) {
                return createdInstance;
            }
            return next.get();
        }

        public int exchange(final int index, final int newState) {
            // Returns the old entry and writes the new one atomically; acquireIndex uses it to
            // read a stack entry and mark it with -1.
            return states.getAndSet(index, newState);
        }

        public void set(final int index, final int newState) {
            states.set(index, newState);
        }

    }

    public static class ItemSegment<E> {
        public final AtomicReferenceArray<E> items = new AtomicReferenceArray(SEGMENT_SIZE);
        public final AtomicReference<ItemSegment<E>> next = new AtomicReference();
        /**
         * Same lock-free, create-or-adopt rule as StateSegment.nextOrCreate, so concurrent offers
         * to a new segment share one instance.
         */
        public ItemSegment<E> nextOrCreate() {
            ItemSegment nextInstance = next.get();
            if(nextInstance != null) {
                return nextInstance;
            }
            ItemSegment createdInstance = new ItemSegment();
            if(next.compareAndSet(null, createdInstance)) {
                return createdInstance;
            }
            return next.get();
        }
    }
}
