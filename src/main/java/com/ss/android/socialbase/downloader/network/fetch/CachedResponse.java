/*
 * Holds the result of a header request for one URL so that later requests can reuse it. load
 * fetches it through DownloadFacade.downloadHead, copies a fixed list of six header fields into a
 * map, and records the status code, the fetch time and a 2xx flag. Its finally block clears
 * loading and wakes threads parked in waitForHeaders, even when the fetch throws. Once the headers
 * are copied, header lookups answer only from that map.
 */
package com.ss.android.socialbase.downloader.network.fetch;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.network.DownloadResponse;

import codec.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CachedResponse implements DownloadResponse {
    private static final ArrayList<String> REQUIRED_HEADERS;
    private int statusCode;
    private long fetchedAt;
    private boolean ok;
    private DownloadResponse delegate;
    private Map<String, String> headers;
    private boolean loading;
    public final Object lock;
    public final String url;
    public List<NameValuePair> infos;
    public final long ttlMs;
    
    public CachedResponse(final String url, final List<NameValuePair> infos, final long ttlMs) {
        this.headers = null;
        this.lock = new Object();
        this.url = url;
        this.infos = infos;
        this.ttlMs = ttlMs;
    }
    
    /**
     * Returns at once before load starts or once headers exist. Otherwise it blocks until load's
     * notifyAll.
     */
    public void waitForHeaders() throws InterruptedException {
        synchronized (this.lock) {
            if (this.loading && this.headers == null) {
                this.lock.wait();
            }
        }
    }
    
    @Override
    public void release() {
        if (this.delegate != null) {
            this.delegate.release();
        }
    }
    
    public void load() throws Exception {
        // A completed load is never repeated. After a failed one, headers stay null, so a second
        // call fetches again.
        if (this.headers != null) {
            return;
        }
        try {
            this.loading = true;
            this.delegate = DownloadFacade.downloadHead(this.url, this.infos);
        }
        finally {
            synchronized (this.lock) {
                if (this.delegate != null) {
                    // The map is created and filled under the lock before loading is cleared, so
                    // woken waiters see it complete. If downloadHead threw, the exception still
                    // propagates after the waiters are released.
                    this.copyHeaders(this.delegate, this.headers = new HashMap<String, String>());
                    this.statusCode = this.delegate.getResponseCode();
                    this.fetchedAt = System.currentTimeMillis();
                    this.ok = this.isSuccessCode(this.statusCode);
                }
                this.loading = false;
                this.lock.notifyAll();
            }
        }
    }
    
    private void copyHeaders(final DownloadResponse downloadResponse, final Map<String, String> map) {
        if (downloadResponse != null && map != null) {
            final Iterator<String> iterator = CachedResponse.REQUIRED_HEADERS.iterator();
            while (iterator.hasNext()) {
                final String next = iterator.next();
                map.put(next, downloadResponse.getResponseHeaderField(next));
            }
        }
    }
    
    @Override
    public String getResponseHeaderField(final String s) {
        // Once the map exists, names outside REQUIRED_HEADERS return null, even if the server sent
        // them.
        if (this.headers != null) {
            return this.headers.get(s);
        }
        if (this.delegate != null) {
            return this.delegate.getResponseHeaderField(s);
        }
        return null;
    }
    
    @Override
    public int getResponseCode() throws IOException {
        return this.statusCode;
    }
    
    public List<NameValuePair> getInfos() {
        return this.infos;
    }
    
    public Map<String, String> getHeaders() {
        return this.headers;
    }
    
    public boolean isExpired() {
        // Compared with FetchScheduler.expiryMs, default 300000 ms. An entry fetched 6 minutes ago
        // is expired and one fetched 4 minutes ago is not. Before any load, fetchedAt is 0, so
        // with the default the entry reads as expired.
        return System.currentTimeMillis() - this.fetchedAt >= FetchScheduler.expiryMs;
    }
    
    public boolean isSuccess() {
        return this.ok;
    }
    
    public boolean isLoading() {
        return this.loading;
    }
    
    /**
     * 200 through 299 count as success, so 206 passes and 304 does not.
     */
    public boolean isSuccessCode(final int n) {
        return n >= 200 && n < 300;
    }
    
    static {
        REQUIRED_HEADERS = new ArrayList<String>(6);
        CachedResponse.REQUIRED_HEADERS.add(StringDecoder.decode("", ""));
        CachedResponse.REQUIRED_HEADERS.add(StringDecoder.decode("", ""));
        CachedResponse.REQUIRED_HEADERS.add(StringDecoder.decode("", ""));
        CachedResponse.REQUIRED_HEADERS.add(StringDecoder.decode("", ""));
        CachedResponse.REQUIRED_HEADERS.add(StringDecoder.decode("", ""));
        CachedResponse.REQUIRED_HEADERS.add(StringDecoder.decode("", ""));
    }
}
