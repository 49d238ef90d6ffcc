/*
 * Owns a background HandlerThread and the timing settings shared by the fetch classes. Class
 * initialization reads the cache and expiry windows and the ResponseCache size limit from config,
 * starts the thread, and posts a priority change onto it. requestData runs on that thread. It
 * reuses a ResponseCache entry or loads a new CachedResponse, caches it only on a 2xx status, and
 * hands the copied headers to the callback. DnsResolver also queues its lookups on this thread's
 * looper.
 */
package com.ss.android.socialbase.downloader.network.fetch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.network.ResultCallback;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import codec.StringDecoder;

import java.util.List;
import java.util.Map;

public class FetchScheduler {
    private static final HandlerThread thread = new HandlerThread(StringDecoder.decode("", ""));
    private static final Handler handler;
    public static long cacheMs;
    public static long expiryMs;
    
    private static void loadConfig() {
        // Both windows default to 300000 ms, which is five minutes. cacheMs is read by
        // ResponseWrapper.isFresh and expiryMs by CachedResponse.isExpired.
        FetchScheduler.cacheMs = DownloadConfig.getInstance().getLong(StringDecoder.decode("", ""), 300000L);
        FetchScheduler.expiryMs = DownloadConfig.getInstance().getLong(StringDecoder.decode("", ""), 300000L);
        ResponseCache.getInstance().setLimit(DownloadConfig.getInstance().getInt(StringDecoder.decode("", ""), 3));
    }
    
    public static List filterDownloads(final long n, final DownloadInfo downloadInfo, final List list) {
        return filter(n, downloadInfo, list);
    }
    
    public static Looper getLooper() {
        return thread.getLooper();
    }
    
    public static void requestData(final String s, final ResultCallback resultCallback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty URL is answered with null without touching the cache.
                if (TextUtils.isEmpty(s)) {
                    if (resultCallback != null) {
                        resultCallback.onResult(null);
                    }
                    return;
                }
                CachedResponse cachedResponse = null;
                try {
                    final List filterDownloads = FetchScheduler.filterDownloads(0L, null, null);
                    if (ResponseCache.getInstance().contains(s)) {
                        cachedResponse = ResponseCache.getInstance().get(s, filterDownloads);
                    }
                    if (cachedResponse == null) {
                        cachedResponse = new CachedResponse(s, filterDownloads, 0L);
                        cachedResponse.load();
                        if (cachedResponse.isSuccess()) {
                            ResponseCache.getInstance().put(s, cachedResponse);
                        }
                    }
                    // The map is null when load got no delegate. If load throws, the catch below
                    // runs and the callback is never called.
                    final Map headers = cachedResponse.getHeaders();
                    if (resultCallback != null) {
                        resultCallback.onResult(headers);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                finally {
                    try {
                        // Runs on every path, including when cachedResponse is still null; any
                        // error this causes is swallowed.
                        cachedResponse.release();
                    }
                    catch (Throwable t) {}
                }
            }
        });
    }
    
    private static List<NameValuePair> filter(final long n, final DownloadInfo downloadInfo, final List<NameValuePair> list) {
        return DownloadUtils.buildRangeHeaders(list, (downloadInfo == null) ? null : downloadInfo.geteTag(), n, 0L);
    }
    
    static {
        loadConfig();
        thread.start();
        handler = new Handler(FetchScheduler.thread.getLooper());
        FetchScheduler.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 10 is Android's background thread priority, so this thread runs below the
                    // default priority.
                    android.os.Process.setThreadPriority(10);
                }
                catch (Throwable t) {}
            }
        });
    }
}
