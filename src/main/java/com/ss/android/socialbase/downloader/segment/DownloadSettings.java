/*
 * Reads download tuning values on demand from a wrapped JSONObject, falling back to a default when
 * a key is absent and raising several values to floors or turning them into -1. The mode value,
 * default 2, drives isMultiThread, isSingleThread and the thread calculation. setThreadCount must
 * be called before getThreadCount, which otherwise returns 0.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

import strings.StringDecoder;

import org.json.JSONObject;

public class DownloadSettings {
    private final JSONObject json;
    private int threadCount;

    private DownloadSettings(JSONObject jsonObject) {
        this.json = jsonObject;
    }

    public boolean isMultiThread() {
        return getMode() > 0;
    }

    public long getMaxBytes() {
        int m = json.optInt(StringDecoder.decode("", ""), 0);
        // The value is in MiB, and the long cast keeps the product from overflowing; the default 0
        // gives 0, which is below the slice floor, so -1 is returned.
        long bytes = (long) m * 1048576L;
        if (bytes < getMinSliceBytes()) return -1;
        return bytes;
    }

    public float getRatio() {
        return Math.min(Math.max(0.0F, (float) json.optDouble(StringDecoder.decode("", ""), 0.0)), 1.0F); // clamped to [0, 1]
    }

    public void setThreadCount(int threads) {
        threadCount = calcThreadCount(threads);
    }

    /**
     * Example with the default of 4: mode 1 and 2 requested threads gives 2, while mode 2 gives 4.
     * A configured 0 gives the requested count when mode is positive, else 1.
     */
    private int calcThreadCount(int threads) {
        int n = json.optInt(StringDecoder.decode("", ""), 4);
        // capped at 16
        if (n > 16) {
            n = 16;
        }
        if (n <= 0) {
            return getMode() > 0 ? threads : 1;
        }
        return getMode() == 1 ? Math.min(n, threads) : n;
    }

    public int getThreadCount() {
        return threadCount;
    }

    @NonNull
    public static DownloadSettings wrap(@NonNull JSONObject jsonObject) {
        return new DownloadSettings(jsonObject);
    }

    private int getMode() {
        return json.optInt(StringDecoder.decode("", ""), 2);
    }

    public int getRetryCount() {
        return json.optInt(StringDecoder.decode("", ""), 0);
    }

    public float getFactor() {
        return (float) json.optDouble(StringDecoder.decode("", ""), 0.0);
    }

    public long getMinChunkBytes() {
        // The default 10 gives 10 MiB; a value of 3 gives 3 MiB and is raised to 5 MiB.
        int m = json.optInt(StringDecoder.decode("", ""), 10);
        long bytes = (long) m * 1048576L;
        if (bytes < 5242880L) return 5242880L; // 5 MiB floor
        return bytes;
    }

    public long getSizeThreshold() {
        int t = json.optInt(StringDecoder.decode("", ""), -1);
        // Values under 4000, including the default -1, are reported as -1.
        if (t < 4000) return -1;
        return (long) t;
    }

    public int getBufferKb() {
        return json.optInt(StringDecoder.decode("", ""), 512);
    }

    public long getTimeoutMs() {
        int t = json.optInt(StringDecoder.decode("", ""), -1);
        if (t < 2000) return -1;
        return (long) t;
    }

    public boolean isDisabled() {
        return json.optInt(StringDecoder.decode("", ""), 1) == 0;
    }

    public boolean isSingleThread() {
        return getMode() == 1;
    }

    public int getChunkBufferSize() {
        return json.optInt(StringDecoder.decode("", ""), 8192); // default 8192
    }

    public long getMinSliceBytes() {
        int k = json.optInt(StringDecoder.decode("", ""), 512);
        long bytes = (long) k * 1024L;
        if (bytes < 65536L) return 65536L; // 64 KiB floor
        return bytes;
    }

    public int getExtra() {
        return json.optInt(StringDecoder.decode("", ""), 0);
    }
}
