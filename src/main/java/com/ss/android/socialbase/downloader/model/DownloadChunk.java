/*
 * Models one byte range of a download that can be split into sub chunks, which share the remaining
 * bytes and are downloaded one after another in list order. A root chunk has status -1 and owns a
 * list of sub chunks whose parent points back at it. The root's current position, downloaded total
 * and stall test are derived from those subs. split builds the subs, isReadyToDownload gates each
 * sub on its earlier siblings, and recordSyncPoint fixes the position that getWaitTime and the
 * root stall test measure from. Chunks are loaded from a database Cursor or a Parcel, and saved
 * through ContentValues, a SQLiteStatement or a Parcel.
 */
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import values.ContentValuesHelper;

import com.ss.android.socialbase.downloader.dispatch.ChunkListener;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;

public class DownloadChunk implements Parcelable {
    /**
     * Used as the inclusive end offset of the range: split gives each sub its last byte here, and
     * 0 means no end is known.
     */
    private long timestamp;
    private long startPos;
    private long length;
    /**
     * Absolute file position reached, not a count from startPos, since split seeds each sub with
     * its own start offset.
     */
    private AtomicLong downloadedBytes;
    /**
     * The value -1 marks a root. The builder and the Cursor path fall back to -1 when nothing else
     * sets it.
     */
    private AtomicInteger status;
    private AtomicBoolean completed;
    private int index;
    /**
     * split gives sub i the value -(i+1), then gives sub 0 the root's own priority.
     */
    private int priority;
    private boolean enabled;
    /**
     * Position captured by recordSyncPoint. getWaitTime and a root's isStalled measure progress
     * from it, and split seeds each sub with its start offset.
     */
    private long syncBytes;

    private DownloadChunk parent;
    private List<DownloadChunk> subChunks;

    private static final String logTag = "";
    /**
     * Receives onSplit from split. setCompleted drops it.
     */
    private ChunkListener listener;
    private int bindIndex;

    public static final Parcelable.Creator<DownloadChunk> CREATOR = new Parcelable.Creator<DownloadChunk>() {
        @Override
        public DownloadChunk createFromParcel(Parcel source) {
            return new DownloadChunk(source);
        }

        @Override
        public DownloadChunk[] newArray(int size) {
            return new DownloadChunk[size];
        }
    };

    public static class ChunkBuilder {
        private long startPos;

        private DownloadChunk parent;

        private long downloaded;

        private long length;

        private long timestamp;

        private long syncBytes;

        private int index;
        private int priority;

        public ChunkBuilder(int index) {
            this.index = index;
        }

        public ChunkBuilder withStartPos(long startPos) {
            this.startPos = startPos;

            return this;
        }

        public ChunkBuilder withParent(DownloadChunk downloadChunk) {

            this.parent = downloadChunk;

            return this;
        }

        public ChunkBuilder withDownloaded(long downloaded) {
            this.downloaded = downloaded;

            return this;
        }

        public ChunkBuilder withSyncBytes(long syncBytes) {
            this.syncBytes = syncBytes;

            return this;
        }

        public ChunkBuilder withLength(long length) {
            this.length = length;

            return this;
        }

        public ChunkBuilder withTimestamp(long timestamp) {
            this.timestamp = timestamp;

            return this;
        }

        public ChunkBuilder withPriority(int priority) {
            this.priority = priority;

            return this;
        }

        public DownloadChunk build() {
            return new DownloadChunk(this);
        }
    }

    /**
     * A null builder leaves every field null or zero. Getters such as getStatus and
     * getDownloadedBytes then fall back to -1 and 0.
     */
    private DownloadChunk(ChunkBuilder builder) {
        if (builder == null) {
            return;
        }

        this.index = builder.index;
        this.startPos = builder.startPos;
        this.downloadedBytes = new AtomicLong(builder.downloaded);
        this.timestamp = builder.timestamp;
        this.length = builder.length;
        this.priority = builder.priority;
        this.syncBytes = builder.syncBytes;

        this.status = new AtomicInteger(-1);

        // This runs after status is set to -1, so a chunk with a parent ends with the parent's
        // priority as its status, and one without a parent stays a root.
        this.setParent(builder.parent);

        this.completed = new AtomicBoolean(false);
    }

    public DownloadChunk(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        // The index, priority, start and timestamp columns are looked up without a -1 check. The
        // three columns below fall back to 0, -1 and 0 when absent.
        this.index = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        this.priority = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        this.startPos = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));

        int idx = cursor.getColumnIndex(StringDecoder.decode("", ""));
        if (idx != -1) {
            this.downloadedBytes = new AtomicLong(cursor.getLong(idx));
        } else {
            this.downloadedBytes = new AtomicLong(0);
        }
        this.timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));

        idx = cursor.getColumnIndex(StringDecoder.decode("", ""));
        if (idx != -1) {
            this.status = new AtomicInteger(cursor.getInt(idx));
        } else {
            this.status = new AtomicInteger(-1);
        }

        idx = cursor.getColumnIndex(StringDecoder.decode("", ""));
        if (idx != -1) {
            this.length = cursor.getLong(idx);
        }

        this.completed = new AtomicBoolean(false);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. syncBytes, parent, sub chunks
     * and completed are not carried; completed stays null, which isCompleted reports as false.
     */
    public DownloadChunk(Parcel in) {
        index = in.readInt();
        startPos = in.readLong();
        downloadedBytes = new AtomicLong(in.readLong());
        timestamp = in.readLong();
        length = in.readLong();
        priority = in.readInt();
        status = new AtomicInteger(in.readInt());
    }

    public int getStatus() {
        if (status == null) {
            return -1;
        }

        return status.get();
    }

    public void setStatus(int status) {
        if (this.status == null) {
            this.status = new AtomicInteger(status);
        } else {
            this.status.set(status);
        }
    }

    public void setListener(ChunkListener listener) {
        this.listener = listener;
        // The sync point is taken when a listener is attached, so later getWaitTime calls count
        // progress from here.
        recordSyncPoint();
    }

    public void setCompleted(boolean bool) {
        if (completed == null) {
            completed = new AtomicBoolean(bool);
        } else {
            completed.set(bool);
        }

        // Dropping the listener stops split from sending onSplit after completion.
        listener = null;
    }

    public void setParent(DownloadChunk parent) {
        this.parent = parent;

        if (parent != null) {
            // 子块的 status 取父块的 priority
            this.setStatus(parent.getPriority());
        }
    }

    public void setSubChunks(List<DownloadChunk> subChunks) {
        this.subChunks = subChunks;
    }

    public void setLength(long length) {
        this.length = length;
    }

    /**
     * 将当前根块按 segment 平均拆分为子块。
     *
     * @param segment 子块数量
     * @param contentLength 内容总长度，块没有结束位置时使用
     * @return 子块集合；非根块或已有子块时返回 null
     */
    public List<DownloadChunk> split(int segment, long contentLength) {
        // Only an unsplit root is split; any other chunk gets null. A segment of 0 throws
        // ArithmeticException at the division below.
        if (isRoot() && !hasSubChunks()) {
            List<DownloadChunk> subChunks = new ArrayList<>();
            long finished = getDownloadedBytes();
            long startOffset = finished;

            // leftBytes is the range length minus progress since the sync point, floored at 0.
            // Each sub gets leftBytes / segment bytes, and the last sub absorbs the remainder.
            long leftBytes = getWaitTime(true);
            long overage = leftBytes;
            long partOfBytes = overage / segment;

            DownloadLogger.debug(logTag, StringDecoder.decode("", "") + leftBytes + StringDecoder.decode("", "") + partOfBytes + StringDecoder.decode("", "") + priority);

            long len = partOfBytes;
            long unfinished = 0;

            // Example: startPos 0, downloaded 0, syncBytes 0, length 1000, timestamp 999 and
            // segment 3 give part 333. The subs are 0..332, 333..665 and 666..999 with lengths
            // 333, 333 and 334, and each sub's downloaded and syncBytes start at its startOffset.
            for (int i = 0; i < segment; i++) {
                long start = 0;

                // Sub 0 keeps the root's startPos, so bytes before the root's downloaded position
                // stay inside its range.
                if (i == 0) {
                    start = getStartPos();
                    unfinished = startOffset + partOfBytes - 1;
                    len = partOfBytes;
                } else {
                    if (i == segment - 1) {
                        unfinished = getTimestamp();
                        start = startOffset;
                        // With a known end, the last sub runs to it. With timestamp 0 it takes
                        // leftBytes minus the other subs' share, e.g. 1000 - 2*333 = 334.
                        len = unfinished > start ? unfinished - start + 1 : leftBytes - (segment - 1) * partOfBytes;
                    } else {
                        unfinished = startOffset + partOfBytes - 1;
                        start = startOffset;
                        len = partOfBytes;
                    }
                }

                // withParent runs in the sub's constructor and sets the sub's status to this
                // root's priority.
                DownloadChunk downloadChunk = new ChunkBuilder(index).withPriority(-(i + 1)).withStartPos(start).withDownloaded(startOffset).withSyncBytes(startOffset).withTimestamp(unfinished)
                        .withLength(len).withParent(this).build();

                DownloadLogger.debug(logTag, StringDecoder.decode("", "") + i + StringDecoder.decode("", "") + start + StringDecoder.decode("", "") + startOffset + StringDecoder.decode("", "") + unfinished + StringDecoder.decode("", "") + len);

                subChunks.add(downloadChunk);

                startOffset += partOfBytes;
            }

            // Sums the lengths of subs 1..n-1, since the loop stops before index 0, so that sub 0
            // can be sized to whatever is left of the root range.
            int l = subChunks.size() - 1;
            long innerLeftBytes = 0;
            while (l > 0) {
                DownloadChunk chunk = subChunks.get(l);
                if (chunk != null) {
                    innerLeftBytes += chunk.getLength();
                }

                l--;
            }

            DownloadLogger.debug(logTag, StringDecoder.decode("", "") + innerLeftBytes);

            DownloadChunk chunk = subChunks.get(0);
            if (chunk != null) {
                // Sub 0's length becomes the root range size minus the other subs. The size is end
                // - startPos + 1, or contentLength - startPos when there is no end; in the
                // example, 1000 - 667 = 333.
                chunk.setLength((getTimestamp() == 0 ? contentLength - getStartPos() : getTimestamp() - getStartPos() + 1) - innerLeftBytes);
                chunk.setPriority(getPriority());

                if (listener != null) {
                    // The listener receives sub 0's end offset and the root length minus the other
                    // subs, which are 332 and 333 in the example.
                    listener.onSplit(chunk.getTimestamp(), getLength() - innerLeftBytes);
                }
            }

            setSubChunks(subChunks);
            return subChunks;
        }

        return null;
    }

    public int getIndex() {
        return index;
    }

    public boolean isRoot() {
        return getStatus() == -1;
    }

    public long getStartPos() {
        return startPos;
    }

    public boolean hasSubChunks() {
        return subChunks != null && subChunks.size() > 0;
    }

    /**
     * A chunk without a parent is ready at once. A sub is ready only when every non-null sibling
     * before it is stalled. A sub missing from its parent's list never matches an index and gets
     * false.
     */
    public boolean isReadyToDownload() {
        if (parent == null) {
            return true;
        }

        if (!parent.hasSubChunks()) {
            return false;
        }

        for (int k = 0; k < parent.getSubChunks().size(); k++) {
            DownloadChunk chunk = parent.getSubChunks().get(k);
            if (chunk == null) {
                continue;
            }

            // 按照索引顺序依次开始
            int idx = parent.getSubChunks().indexOf(this);
            if (idx > k) {
                if (!chunk.isStalled()) {
                    return false;
                }
            }

            if (idx == k) {
                return true;
            }
        }

        return false;
    }

    /**
     * A chunk counts as stalled once its current bytes minus its start reach its length; a root
     * measures from syncBytes when that lies past startPos. Example: start 333, length 333 and
     * current 666 give 333 >= 333, so the result is true.
     */
    public boolean isStalled() {
        long startFrom = getStartPos();

        if (isRoot()) {
            if (syncBytes > getStartPos()) {
                startFrom = syncBytes;
            }
        }

        return getCurrentBytes() - startFrom >= length;
    }

    /**
     * 返回根块的第一个子块，没有子块时返回 null
     *
     * @return
     */
    public DownloadChunk getFirstSubChunk() {
        // A sub looks in its parent's list and a root in its own. A sub without a parent, or a
        // root without subs, gets null.
        DownloadChunk root = null;

        if (!isRoot()) {
            if (parent != null) {
                root = parent;
            }
        } else {
            root = this;
        }

        if (root == null || !root.hasSubChunks()) {
            return null;
        }

        return root.getSubChunks().get(0);
    }

    public List<DownloadChunk> getSubChunks() {
        return subChunks;
    }

    public long getCurrentBytes() {
        // 非根块或没有子块时直接返回本块的已下载量
        if (!isRoot() || !hasSubChunks()) {
            return getDownloadedBytes();
        }

        long bytes = 0;

        // The first non-stalled sub decides the position; if every sub is stalled, the largest
        // downloaded value wins. Example: subs at 333 (stalled) and 400 (running) give 400.
        for (int i = 0; i < subChunks.size(); i++) {
            DownloadChunk subChunk = subChunks.get(i);
            if (subChunk == null) {
                continue;
            }

            if (!subChunk.isStalled()) {
                return subChunk.getDownloadedBytes();
            }

            // 返回最长的那一段
            if (bytes < subChunk.getDownloadedBytes()) {
                bytes = subChunk.getDownloadedBytes();
            }
        }

        return bytes;
    }

    /**
     * 自起始位置以来的已下载量，有子块时为各子块之和
     *
     * @return
     */
    public long getRemainingBytes() {
        // Example: subs at positions 333, 400 and 666 with starts 0, 333 and 666 give 333 + 67 + 0
        // = 400.
        long result = getCurrentBytes() - startPos;

        if (hasSubChunks()) {
            result = 0;

            for (int i = 0; i < subChunks.size(); i++) {
                DownloadChunk subChunk = subChunks.get(i);
                if (subChunk != null) {
                    result += subChunk.getCurrentBytes() - subChunk.getStartPos();
                }
            }
        }

        return result;
    }

    public void recordSyncPoint() {
        this.syncBytes = getCurrentBytes();
    }

    public long getLength() {
        return length;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isCompleted() {
        if (completed == null) {
            return false;
        }

        return completed.get();
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the current bytes of the first non-null sibling after this one. It returns -1 when
     * there is no parent list, when this is the last sub, or when this chunk is not in the list.
     */
    public long getNextSiblingBytes() {
        if (parent == null || parent.getSubChunks() == null) {
            return -1;
        }

        boolean next = false;

        // 返回下一块的当前数据量
        int idx = parent.getSubChunks().indexOf(this);
        for (int j = 0; j < parent.getSubChunks().size(); j++) {
            DownloadChunk sibling = parent.getSubChunks().get(j);
            if (sibling == null) {
                continue;
            }

            if (next) {
                return sibling.getCurrentBytes();
            }

            if (idx == j) {
                next = true;
                continue;
            }
        }

        return -1;
    }

    /**
     * 返回剩余的字节数，最小为 0
     *
     * @return
     */
    public long getWaitTime(boolean isLast) {
        long bytes = getCurrentBytes();

        // Example: length 1000, startPos 0, syncBytes 200 and current 200 give 1000 when isLast is
        // true but 800 when it is false.
        long result = length - (bytes - syncBytes);

        // isLast 为 false 且自同步点以来没有进展时，从起始位置计算
        if (!isLast && bytes == syncBytes) {
            result = length - (bytes - startPos);
        }

        DownloadLogger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + length + StringDecoder.decode("", "") + getCurrentBytes() + StringDecoder.decode("", "") + syncBytes + StringDecoder.decode("", "") + result);

        if (result < 0) {
            result = 0;
        }

        return result;
    }

    public long getDownloadedBytes() {
        return downloadedBytes != null ? downloadedBytes.get() : 0;
    }

    public void setDownloadedBytes(long bytes) {
        if (downloadedBytes != null) {
            downloadedBytes.set(bytes);
        } else {
            downloadedBytes = new AtomicLong(bytes);
        }
    }

    /**
     * Stores getCurrentBytes rather than the raw counter, so a root with subs persists the
     * position derived from them. getStatus supplies -1 when status is null.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        String indexKey = StringDecoder.decode("", "");
        String priorityKey = ContentValuesHelper.putIntAndGetKey(index, values, indexKey, "", "");
        values.put(ContentValuesHelper.putIntAndGetKey(priority, values, priorityKey, "", ""), Long.valueOf(startPos));
        values.put(StringDecoder.decode("", ""), Long.valueOf(getCurrentBytes()));
        values.put(StringDecoder.decode("", ""), Long.valueOf(timestamp));
        values.put(StringDecoder.decode("", ""), Long.valueOf(length));
        values.put(StringDecoder.decode("", ""), Integer.valueOf(getStatus()));

        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeLong(startPos);
        // Writes the raw downloaded counter, unlike toContentValues and bindToStatement, which use
        // getCurrentBytes. The order here must match the Parcel constructor.
        dest.writeLong(downloadedBytes != null ? downloadedBytes.get() : 0);
        dest.writeLong(timestamp);
        dest.writeLong(length);
        dest.writeInt(priority);
        dest.writeInt(status != null ? status.get() : -1);
    }

    /**
     * Binds seven values to placeholders 1 to 7 in this order: index, priority, startPos, current
     * bytes, timestamp, length and status. The statement's columns must follow that order, and
     * clearBindings first removes values left from a previous chunk.
     */
    public void bindToStatement(SQLiteStatement sqLiteStatement) {
        if (sqLiteStatement == null) {
            return;
        }
        bindIndex = 0;
        sqLiteStatement.clearBindings();
        sqLiteStatement.bindLong(++bindIndex, index);
        sqLiteStatement.bindLong(++bindIndex, priority);
        sqLiteStatement.bindLong(++bindIndex, startPos);
        sqLiteStatement.bindLong(++bindIndex, getCurrentBytes());
        sqLiteStatement.bindLong(++bindIndex, timestamp);
        sqLiteStatement.bindLong(++bindIndex, length);
        sqLiteStatement.bindLong(++bindIndex, getStatus());
    }
}
