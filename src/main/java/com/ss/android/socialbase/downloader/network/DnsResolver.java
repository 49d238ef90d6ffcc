/*
 * Resolves a URL's host to IP addresses and keeps recent answers in a small LRU cache keyed by
 * host. resolveAsync queues resolve on the FetchScheduler looper. resolve serves a fresh cached
 * entry directly; otherwise it tries the configured DNS service, then the default one, and stores
 * any non-empty answer through onResolved. A delayed task on the MessageScheduler looper hands out
 * the stale cached addresses if the lookup runs past the caller's deadline. An AtomicBoolean
 * limits the callback to one call per request.
 */
package com.ss.android.socialbase.downloader.network;

import android.net.Uri;
import android.os.Handler;

import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.dispatch.MessageScheduler;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.network.fetch.FetchScheduler;
import com.ss.android.socialbase.downloader.util.LruCache2;

import codec.StringDecoder;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DnsResolver
{
    private final LruCache2<String, DnsCacheEntry> cache;
    private final Handler workHandler;
    private final Handler callbackHandler;
    
    private void resolve(final String s, final DnsCallback dnsCallback, final long n) {
        try {
            final String host = Uri.parse(s).getHost();
            DnsCacheEntry dnsCacheEntry;
            synchronized (this.cache) {
                dnsCacheEntry = this.cache.get(host);
            }
            if (dnsCacheEntry != null) {
                // The window is read from config in minutes, default 10. With the default, an
                // entry 540000 ms old is served without a lookup, while one 660000 ms old is
                // looked up again. A fresh hit with a null callback just returns.
                if (System.currentTimeMillis() - dnsCacheEntry.timestamp < DownloadConfig.getInstance().getInt(StringDecoder.decode("", ""), 10) * 60 * 1000) {
                    if (dnsCallback != null) {
                        dnsCallback.onResolved(s, dnsCacheEntry.addresses);
                        return;
                    }
                    return;
                }
            }
            // Falls back to the cached addresses if the lookup takes longer than the given delay.
            final AtomicBoolean delivered = new AtomicBoolean(false);
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (dnsCallback != null && delivered.compareAndSet(false, true)) {
                        dnsCallback.onResolved(s, (dnsCacheEntry == null) ? null : dnsCacheEntry.addresses);
                    }
                }
            };
            // n is the deadline in ms. The fallback runs on a different looper, so it can fire
            // while this thread is still blocked in a lookup.
            this.workHandler.postDelayed(runnable, n);
            List<InetAddress> lookup = null;
            // The configured service is used only when the config value is 1, which is the
            // default. A null or empty answer from it falls through to the default resolver.
            if (DownloadConfig.getInstance().getInt(StringDecoder.decode("", ""), 1) == 1) {
                final DownloadDns dnsService = DownloadFacade.getConfiguredDns();
                if (dnsService != null) {
                    try {
                        lookup = dnsService.lookup(host);
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
            if (lookup == null || lookup.isEmpty()) {
                final DownloadDns downloadDns = DownloadFacade.getDownloadDns();
                try {
                    lookup = downloadDns.lookup(host);
                }
                catch (Throwable t2) {
                    t2.printStackTrace();
                }
            }
            // Only a non-empty answer refreshes the cache. Otherwise the caller gets the stale
            // cached addresses, or null when nothing was cached.
            if (lookup != null && !lookup.isEmpty()) {
                this.onResolved(host, lookup);
            }
            else if (dnsCacheEntry != null) {
                lookup = dnsCacheEntry.addresses;
            }
            this.workHandler.removeCallbacks(runnable);
            // If the fallback has already delivered, compareAndSet fails and this later result is
            // dropped.
            if (dnsCallback != null && delivered.compareAndSet(false, true)) {
                dnsCallback.onResolved(s, lookup);
            }
        }
        catch (Throwable t3) {
            t3.printStackTrace();
        }
    }
    
    private DnsResolver() {
        this.cache = new LruCache2<String, DnsCacheEntry>(4, 16, false);
        this.callbackHandler = new Handler(FetchScheduler.getLooper());
        this.workHandler = new Handler(MessageScheduler.getLooper());
    }
    
    public static DnsResolver getInstance() {
        return DnsResolverHolder.getInstance();
    }
    
    /**
     * Returns at once; requests from all callers run one after another on the FetchScheduler
     * thread.
     */
    public void resolveAsync(final String s, final DnsCallback dnsCallback, final long n) {
        this.callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                DnsResolver.this.resolve(s, dnsCallback, n);
            }
        });
    }
    
    /**
     * Updates the entry in place or inserts a new one, and restarts its freshness window with the
     * current time.
     */
    private void onResolved(final String key, final List<InetAddress> addresses) {
        synchronized (this.cache) {
            DnsCacheEntry dnsCacheEntry = this.cache.get(key);
            if (dnsCacheEntry == null) {
                dnsCacheEntry = new DnsCacheEntry();
                this.cache.put(key, dnsCacheEntry);
            }
            dnsCacheEntry.addresses = addresses;
            dnsCacheEntry.timestamp = System.currentTimeMillis();
        }
    }
    
    public static class DnsCacheEntry
    {
        public long timestamp;
        public List<InetAddress> addresses;
        
        private DnsCacheEntry() {}
    }
    
    public interface DnsCallback
    {
        void onResolved(final String p0, final List<InetAddress> p1);
    }
    
    /**
     * The instance is built when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class DnsResolverHolder
    {
        private static final DnsResolver INSTANCE;
        
        public static DnsResolver getInstance() {
            return DnsResolverHolder.INSTANCE;
        }
        
        static {
            INSTANCE = new DnsResolver();
        }
    }
}
