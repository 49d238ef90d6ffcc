/*
 * Identifies a download by a primary key plus either a flag or a secondary path, and tracks
 * attached DownloadWorker listeners, an activation count and a byte total. Equality and hashing
 * both go through one lazily built string of primary key, secondary key and flag, so two instances
 * with the same three values act as the same map key. Listener and activation methods are
 * synchronized on the instance, while the byte total uses an atomic counter.
 */
package com.ss.android.socialbase.downloader.segment;

import android.support.v4.media.d_2;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.e_2;

import appenders.FlagAppender;

import builders.QuotedAppender;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

class DownloadKey {
    public final String primaryKey;
    public final String secondaryKey;
    public final boolean flag;
    public final String parentDir;

    private final List<DownloadWorker> listeners = new ArrayList<DownloadWorker>();
    private int refCount;
    private final AtomicLong totalBytes = new AtomicLong();
    /**
     * Built once by buildKey and reused by equals and hashCode; every field it reads is final, so
     * the cached string cannot go stale.
     */
    private String keyCache;
    private boolean active;
    /**
     * Zero means not yet computed; a key whose string hash happens to be zero is simply recomputed
     * on each call.
     */
    private int hashCache;

    public DownloadKey(String primaryKey, boolean flag) {
        this.primaryKey = primaryKey;
        this.flag = flag;
        this.secondaryKey = null;
        this.parentDir = null;
    }

    private String buildKey() {
        if (keyCache == null) {
            StringBuilder sb = new StringBuilder();
            e_2.a(sb, primaryKey, "", "");
            // A null secondary key adds the same text as an empty one, so new DownloadKey(p,
            // false) equals new DownloadKey(p, (String) null).
            e_2.a(sb, secondaryKey != null ? secondaryKey : "", "", "");
            sb.append(flag);
            keyCache = sb.toString();
        }
        return keyCache;
    }

    private String parentOf(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                int slash = path.lastIndexOf(StringDecoder.decode("", ""));
                // Returns null when the path is empty, has no separator (index -1) or starts with
                // it (index 0).
                if (slash > 0 && slash < path.length()) {
                    return path.substring(0, slash);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public synchronized void removeListener(DownloadWorker chunk) {
        try {
            listeners.remove(chunk);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadKey)) {
            return false;
        }
        return this.buildKey().equals(((DownloadKey) obj).buildKey());
    }

    @Override
    public int hashCode() {
        if (hashCache == 0) {
            hashCache = buildKey().hashCode();
        }
        return hashCache;
    }

    /**
     * Clears active but leaves refCount unchanged, so refCount counts every activate call made so
     * far.
     */
    public synchronized void deactivate() {
        active = false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        QuotedAppender.append(sb, primaryKey, '\'', "", "");
        QuotedAppender.append(sb, secondaryKey, '\'', "", "");
        QuotedAppender.append(sb, parentDir, '\'', "", "");
        FlagAppender.append(sb, flag, "", "");
        d_2.a(sb, refCount, "", "");
        sb.append(active);
        sb.append('}');
        return sb.toString();
    }

    public synchronized void activate() {
        refCount++;
        active = true;
    }

    public synchronized void addListener(DownloadWorker chunk) {
        listeners.add(chunk);
    }

    public DownloadKey(String primaryKey, String secondaryKey) {
        this.primaryKey = primaryKey;
        this.flag = false;
        this.secondaryKey = secondaryKey;
        // parentDir is derived only in this constructor; the flag constructor leaves it null.
        this.parentDir = parentOf(secondaryKey);
    }

    public synchronized int getListenerCount() {
        return listeners.size();
    }

    public void addBytes(long bytes) {
        totalBytes.addAndGet(bytes);
    }

    public synchronized boolean isActive() {
        return active;
    }
}
