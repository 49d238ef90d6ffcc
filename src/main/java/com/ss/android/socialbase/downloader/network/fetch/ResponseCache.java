/*
 * Process-wide cache of fetched responses, keyed by URL and held in one LruCache2 behind
 * synchronized methods. A lookup returns an entry only while the entry is unexpired and its stored
 * headers match the caller's headers; otherwise the entry is dropped.
 */
package com.ss.android.socialbase.downloader.network.fetch;

import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.LruCache2;

import java.util.List;

/** The last fetched responses by URL, kept while they are fresh and asked for with the same request headers. */
public class ResponseCache {
    private static final ResponseCache INSTANCE = new ResponseCache();
    private LruCache2<String, CachedResponse> cache = new LruCache2<>(4, 3, true);

    public static ResponseCache getInstance() {
        return INSTANCE;
    }

    public synchronized void setLimit(int limit) {
        // Replacing the cache discards every stored entry, and Math.max raises a limit below 1 to
        // 1.
        cache = new LruCache2<>(4, Math.max(limit, 1), true);
    }

    public synchronized boolean contains(String url) {
        return cache.containsKey(url);
    }

    public synchronized CachedResponse get(String url, List<NameValuePair> headers) {
        CachedResponse response = cache.get(url);
        if (response == null) {
            return null;
        }
        // A stale entry, or one whose headers do not match, is removed here, so later lookups and
        // contains() no longer see it.
        if (response.isExpired() || !DownloadUtils.headersEqual(response.getInfos(), headers)) {
            cache.remove(url);
            return null;
        }
        return response;
    }

    public synchronized void put(String url, CachedResponse response) {
        cache.put(url, response);
    }
}
