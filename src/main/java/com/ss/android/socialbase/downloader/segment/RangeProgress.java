/*
 * Tracks one byte range with an inclusive end, where -1 marks an unknown end, along with an
 * atomically advanced current offset and a marked offset. When a DownloadWorker is attached
 * through chunk, getKnownOffset takes the further of the worker's offset and the mark, and
 * getLength measures what remains from there. The range round-trips through JSON via toJson and
 * the JSON constructor. usageCount is a plain int with no synchronization.
 */
package com.ss.android.socialbase.downloader.segment;

import android.support.v4.media.session.b_2;
import android.util.Log;

import strings.StringDecoder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A download range {start-end} and its current download position
 */
public final class RangeProgress {
    private final long initialOffset;
    private final AtomicLong current = new AtomicLong();
    /**
     * Inclusive last byte of the range, or -1 when unknown.
     */
    private long targetOffset;
    private int sequence;
    public volatile DownloadWorker chunk;
    public int usageCount = 0;
    private volatile long markedOffset;
    private JSONObject json;

    public RangeProgress(long initialOffset, long targetOffset) {
        this.initialOffset = initialOffset;
        this.current.set(initialOffset);
        this.markedOffset = initialOffset;
        if (targetOffset >= initialOffset) {
            this.targetOffset = targetOffset;
        } else {
            this.targetOffset = -1L;
        }
    }

    public RangeProgress(RangeProgress range) {
        this.initialOffset = range.initialOffset;
        this.targetOffset = range.targetOffset;
        this.current.set(range.current.get());
        // The copy starts with its mark at the copied current offset; chunk and usageCount are not
        // carried over and begin as null and 0.
        this.markedOffset = this.current.get();
        this.sequence = range.sequence;
    }

    public RangeProgress(JSONObject json) {
        this.initialOffset = json.optLong(StringDecoder.decode("", ""));
        // The end is set before current so that setCurrentOffset clamps against it, and the mark
        // is set last so it is never behind current.
        setEndOffset(json.optLong(StringDecoder.decode("", "")));
        setCurrentOffset(json.optLong(StringDecoder.decode("", "")));
        setKnownOffset(getCurrentOffset());
    }

    /**
     * Bytes from the marked offset to the end of the range, or -1 when the end is unknown.
     */
    public long getLength() {
        long target = targetOffset;
        // Example: end 99 and known offset 40 give 60 bytes, because the end is inclusive.
        return target >= initialOffset ? target - getKnownOffset() + 1 : -1;
    }

    public JSONObject toJson() throws JSONException {
        // One JSONObject is created and then refilled on later calls, so an object returned
        // earlier changes when toJson is called again.
        JSONObject jSONObject = json;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
            json = jSONObject;
        }
        jSONObject.put(StringDecoder.decode("", ""), getStartOffset());
        jSONObject.put(StringDecoder.decode("", ""), getCurrentOffset());
        jSONObject.put(StringDecoder.decode("", ""), getEndOffset());
        return jSONObject;
    }

    public long getCurrentOffset() {
        long value = current.get();
        long target = targetOffset;
        // Reads past the end are clamped to end + 1: an end of 99 with 105 stored gives 100. An
        // end of 0 or -1 skips the clamp.
        if (target > 0 && value > target + 1) {
            return target + 1;
        }
        return value;
    }

    public long getStartOffset() {
        return initialOffset;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        b_2.a(sb, initialOffset, "", "");
        sb.append(current);
        sb.append(StringDecoder.decode("", ""));
        sb.append(getKnownOffset());
        sb.append(StringDecoder.decode("", ""));
        sb.append(targetOffset);
        sb.append('}');
        return sb.toString();
    }

    public long getKnownOffset() {
        DownloadWorker worker = chunk;
        if (worker != null) {
            long offset = worker.getCurrentOffset();
            if (offset > markedOffset) {
                return offset;
            }
        }
        return markedOffset;
    }

    public long getDownloadedBytes() {
        // Uses the raw counter, so unlike getCurrentOffset it can exceed the range length after
        // addProgress overshoots.
        return current.get() - initialOffset;
    }

    public void setEndOffset(long endOffset) {
        if (endOffset >= initialOffset) {
            targetOffset = endOffset;
        } else {
            Log.w(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + endOffset + StringDecoder.decode("", "") + this);

            // A value below the start is logged and otherwise ignored, except -1, which marks the
            // end as unknown.
            if (endOffset == -1) {
                targetOffset = endOffset;
            }
        }
    }

    public void setCurrentOffset(long currentOffset) {
        // Clamps to the range [start, end + 1]; for example, start 10 and an input of 4 give 10.
        if (currentOffset < this.initialOffset) {
            currentOffset = this.initialOffset;
        }

        long target = this.targetOffset;
        if (target > 0 && currentOffset > target + 1) {
            currentOffset = target + 1;
        }

        this.current.set(currentOffset);
    }

    public void addProgress(long progress) {
        // Adds without clamping; getCurrentOffset applies the upper clamp when the value is read.
        this.current.addAndGet(progress);
    }

    public void setKnownOffset(long knownOffset) {
        // only accepted when not behind the current offset
        if (knownOffset >= current.get()) {
            markedOffset = knownOffset;
        }
    }

    public void acquireRef() {
        usageCount++;
    }

    public void setRefCount(int i) {
        usageCount = i;
    }

    public void releaseRef() {
        usageCount--;
    }

    public int getRefCount() {
        return usageCount;
    }

    public long getEndOffset() {
        return targetOffset;
    }

    public int getIndex() {
        return sequence;
    }

    public void setIndex(int i) {
        sequence = i;
    }

    public static String toDebugString(List<RangeProgress> list) {
        // Sorts the caller's list in place by start offset before printing; a null or empty list
        // yields null, not an empty string.
        if (list == null || list.isEmpty()) {
            return null;
        }
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                return compareOffsets((RangeProgress) first, (RangeProgress) second);
            }

            public int compareOffsets(RangeProgress first, RangeProgress second) {
                return Long.compare(first.getStartOffset(), second.getStartOffset());
            }
        });
        StringBuilder sb = new StringBuilder();
        for (RangeProgress range : list) {
            sb.append(range);
            sb.append("\r\n");
        }
        return sb.toString();
    }
}
