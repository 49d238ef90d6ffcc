/*
 * Passes fixed-size DataBuffer objects between producers and a consumer through two linked queues:
 * a free list guarded by freeLock and a pending list guarded by pendingLock. A producer obtains a
 * free buffer, fills it and writes it to pending; the consumer reads it and releases it back to
 * the free list. Buffers are created lazily up to maxCount, after which obtain blocks until a
 * release. close wakes every waiter, so blocked calls end in CancelException.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

import strings.StringDecoder;

class SegmentPool implements SegmentReader, BufferPool, SegmentSink {
    private final int maxCount;
    private final int segmentSize;
    private int createdCount;
    private volatile boolean closed;
    private final Object freeLock = new Object();
    private DataBuffer freeHead;
    private DataBuffer freeTail;
    private final Object pendingLock = new Object();
    // Buffers taken from the pending queue in one batch and not yet handed out.
    private DataBuffer drainedHead;
    private DataBuffer pendingHead;
    private DataBuffer pendingTail;

    public SegmentPool(int count, int size) {
        // Both values are raised to floors: count 10 and size 4096 yield up to 64 buffers of 8192
        // bytes.
        int minBuf = (size < 8192) ? 8192 : size;
        int minCount = (count < 64) ? 64 : count;
        this.maxCount = minCount;
        this.segmentSize = minBuf;
    }

    @Override
    @NonNull
    public DataBuffer obtain() throws CancelException, InterruptedException {
        synchronized (this.freeLock) {
            if (this.closed) {
                throw new CancelException(StringDecoder.decode("", ""));
            }
            DataBuffer buf = this.freeHead;
            if (buf == null) {
                int count = this.createdCount;
                if (count < this.maxCount) {
                    this.createdCount = count + 1;
                    return new DataBuffer(this.segmentSize);
                }
                // No free buffer and the cap has been reached: block until
                // some buffer is returned via release().
                do {
                    this.freeLock.wait();
                    // After every wake, closed is checked before freeHead, so close takes
                    // precedence even if a buffer was also returned.
                    if (this.closed) {
                        throw new CancelException(StringDecoder.decode("", ""));
                    }
                    buf = this.freeHead;
                } while (buf == null);
            }
            DataBuffer next = buf.next;
            this.freeHead = next;
            if (buf == this.freeTail) {
                this.freeTail = null;
            }
            buf.next = null;
            return buf;
        }
    }

    public void close() {
        // closed is volatile and is set before the notifies, so each woken waiter sees it when it
        // rechecks.
        this.closed = true;
        synchronized (this.freeLock) {
            this.freeLock.notifyAll();
        }
        synchronized (this.pendingLock) {
            this.pendingLock.notifyAll();
        }
    }

    @Override
    @NonNull
    public DataBuffer read() throws CancelException, InterruptedException {
        // drainedHead is used outside any lock, so read must be called from one thread at a time.
        DataBuffer buf = this.drainedHead;
        if (buf != null) {
            this.drainedHead = buf.next;
            buf.next = null;
            return buf;
        }
        synchronized (this.pendingLock) {
            DataBuffer head = this.pendingHead;
            // closed is checked only while the queue is empty, so buffers already written are
            // still delivered after close.
            while (head == null) {
                if (this.closed) {
                    throw new CancelException(StringDecoder.decode("", ""));
                }
                this.pendingLock.wait();
                head = this.pendingHead;
            }
            // The whole pending chain is taken at once; the rest of it is served from drainedHead
            // without locking on later calls.
            this.drainedHead = head.next;
            this.pendingTail = null;
            this.pendingHead = null;
            head.next = null;
            return head;
        }
    }

    @Override
    public void release(@NonNull DataBuffer dataBuffer) {
        synchronized (this.freeLock) {
            DataBuffer cache = this.freeTail;
            if (cache == null) {
                // List empty: the new node becomes both head and tail.
                this.freeTail = dataBuffer;
                this.freeHead = dataBuffer;
            } else {
                cache.next = dataBuffer;
                this.freeTail = dataBuffer;
            }
            // Only one buffer was added, so waking a single waiter is enough.
            this.freeLock.notify();
        }
    }

    @Override
    public void write(@NonNull DataBuffer dataBuffer) {
        synchronized (this.pendingLock) {
            DataBuffer cache = this.pendingTail;
            if (cache == null) {
                // List empty: the new node becomes both head and tail.
                this.pendingTail = dataBuffer;
                this.pendingHead = dataBuffer;
                // read waits only while pending is empty, so a notify is needed only when this
                // write makes it non-empty.
                this.pendingLock.notify();
            } else {
                cache.next = dataBuffer;
                this.pendingTail = dataBuffer;
            }
        }
    }
}
