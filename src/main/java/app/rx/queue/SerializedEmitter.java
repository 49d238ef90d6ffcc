/*
 * Delivers items from a Downstream only as far as outstanding demand allows, and lets just one
 * thread emit at a time. The demand is the AtomicLong value itself. request adds demand,
 * saturating at Long.MAX_VALUE, and starts drain when demand was zero or becomes unbounded.
 * complete and error set terminated and then drain; setError records an error without draining.
 * drain runs under an emitting flag that is read and written inside the object's monitor. Once
 * terminated and the downstream is empty, onError receives the stored exception, which is null
 * unless an error was recorded.
 */
package app.rx.queue;

import app.annotation.Internal;
import app.rx.core.Subscription;
import java.util.concurrent.atomic.AtomicLong;

@Internal
public final class SerializedEmitter extends AtomicLong implements Subscription {
// Fields
    public boolean emitting;
    /**
     * Written before terminated is set, so a drain that sees terminated also sees the exception.
     */
    public Throwable exception;
    public volatile boolean terminated;
    public final Downstream actual;

// Public Constructors
    public SerializedEmitter(final Downstream actual) {
        this.actual = actual;
    }

// Public Classes
    public static interface Downstream {
        /**
         * Process the next element
         *
         * @return true to stop draining
         */
        boolean accept(Object t);
        void onError(Throwable t);
        Object peek();
        Object poll();
    }

// Public Methods
    public final void drain() {
        boolean terminated;
        synchronized(this) {
            if(emitting)
                return;
            emitting = true;
            // The terminated snapshot is taken under the same lock that claims emitting.
            terminated = this.terminated;
        }

        // r is a local copy of the demand; the count of emitted items is subtracted from the
        // atomic value once per pass, not once per item.
        long r = get();
        // Set when emitting has already been handled and must not be reset on failure
        boolean skipFinal = false;
        try {
            Downstream downstream = this.actual;
            while(true) {
                int e = 0;
                // With terminated set, the loop runs even at zero demand, so that an empty,
                // finished downstream still gets its onError.
                while(r > 0 || terminated) {
                    if(terminated) {
                        // The terminal signal waits until the queue is empty. If items remain but
                        // there is no demand, they are left for a later request.
                        if(downstream.peek() == null) {
                            skipFinal = true;
                            downstream.onError(exception);
                            // emitting stays true after onError, so any later drain returns at
                            // once.
                            return;
                        }
                        else if(r == 0) {
                            break;
                        }
                    }
                    final Object item = downstream.poll();
                    if(item == null) {
                        break;
                    }
                    // A true result from accept stops draining and returns without clearing
                    // emitting.
                    if(downstream.accept(item)) {
                        return;
                    }
                    r--;
                    e++;
                }
                synchronized(this) {
                    terminated = this.terminated;
                    final boolean hasMissedData = downstream.peek() != null;
                    // Unbounded demand is never decremented. Draining goes on at full demand while
                    // queued data or termination remains, and otherwise exits.
                    if(get() == Long.MAX_VALUE) {
                        if(hasMissedData || terminated) {
                            r = Long.MAX_VALUE;
                        }
                        else {
                            skipFinal = true;
                            emitting = false;
                            return;
                        }
                    }
                    else {
                        // For example, demand 5 with 3 emitted leaves r at 2, plus any demand
                        // added meanwhile. The pass exits when demand or queued data runs out. The
                        // exception is a terminated, empty queue, which loops again so that
                        // onError is delivered.
                        r = addAndGet(-e);
                        if((r == 0 || !hasMissedData) && (!terminated || hasMissedData)) {
                            skipFinal = true;
                            emitting = false;
                            return;
                        }
                    }
                }
            }
        }
        catch(final Throwable t) {
            // emitting is reset on failure only when no exit path has already released it.
            if(!skipFinal) {
                synchronized(this) {
                    emitting = false;
                }
            }
            throw t;
        }
    }

    /**
     * Only the first error is kept, and no drain is started, so delivery waits for a later drain.
     */
    public final void setError(final Throwable t) {
        if(terminated)
            return;

        exception = t;
        terminated = true;
    }

    public final void complete() {
        terminated = true;
        drain();
    }

    public final void error(final Throwable t) {
        if(terminated)
            return;
        exception = t;
        terminated = true;
        drain();
    }

    /**
     * For example, demand Long.MAX_VALUE - 2 plus 5 saturates to Long.MAX_VALUE. Zero requests are
     * ignored.
     */
    @Override
    public final void request(final long n) {
        if(n == 0) {
            return;
        }
        boolean doRequest;
        long r;
        long u;
        do {
            r = get();
            // drain is triggered only when demand moves off zero or n itself is Long.MAX_VALUE.
            doRequest = r == 0;
            // Once demand is unbounded it stays so: the loop exits without a CAS and without
            // draining.
            if(r == Long.MAX_VALUE) {
                break;
            }
            if(n == Long.MAX_VALUE) {
                u = n;
                doRequest = true;
            }
            else if(r <= Long.MAX_VALUE - n) {
                u = r + n;
            }
            else {
                u = Long.MAX_VALUE;
            }

        }
        while(!compareAndSet(r, u));
        if(doRequest) {
            drain();
        }
    }

    /**
     * Sets the flag without recording an exception or starting a drain.
     */
    public final void markTerminated() {
        this.terminated = true;
    }

// Accessor Methods
    public final boolean isTerminated() {
        return terminated;
    }
}
