// Stand-in for the ad SDK's streaming video cache: preloading reads the first bytes of a URL through AdHttpDownloader.
package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.network.http.AdHttpDownloader;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.util.HashSet;
import java.util.Set;

public class VideoCacheProxy {
    private final Set<String> preloaded = new HashSet<>();

    public boolean isCached(String url) {
        return preloaded.contains(url);
    }

    public boolean preload(String url, long bytes, AdHttpDownloader.DownloadResult result,
                           AdHttpResponseListener listener) {
        boolean ok = AdHttpDownloader.downloadUrl(url, null, result, bytes, listener);
        if (ok) {
            preloaded.add(url);
        }
        return ok;
    }
}
