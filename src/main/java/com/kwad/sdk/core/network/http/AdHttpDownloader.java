/*
 * Downloads a URL into a caller's stream through one HTTP proxy that is picked the first time and
 * then kept for the whole process. The result comes back as a boolean, and a failure message is
 * passed back in a DownloadResult holder. On the first call it asks the service registry whether
 * the proxy switch is on. It then caches either the SDK factory's proxy or an
 * HttpUrlConnectionProxy in a static field, and later calls reuse that choice whatever the switch
 * says then.
 */
package com.kwad.sdk.core.network.http;

import android.util.Log;

import com.kwad.components.ad.interstitial.helper.InterstitialLogHelper;
import com.kwad.framework.debug.DebugFlags;
import com.kwad.sdk.core.log.AdLogger;
import com.kwad.sdk.core.network.proxy.AdHttpProxyImpl;
import com.kwad.sdk.core.network.proxy.HttpUrlConnectionProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.AdSdkProxyFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ProxySwitchService;

import java.io.OutputStream;

import strings.StringDecoder;

public final class AdHttpDownloader {
    /**
     * Set once, on the first download, and never reset.
     */
    private static AdHttpProxy proxy;

    public static boolean downloadUrl(String url, OutputStream os, final DownloadResult downloadResult, long bytesLimit,
                                      AdHttpResponseListener listener) {
        ProxySwitchService proxyService =
                ServiceProvider.get(ProxySwitchService.class);
        // A missing ProxySwitchService counts as disabled.
        boolean enable = proxyService != null && proxyService.isProxyEnabled();
        if (proxy == null) {
            String suffix = StringDecoder.decode("", "");
            InterstitialLogHelper.log(new StringBuilder(StringDecoder.decode("", "")), enable, suffix);
            proxy = enable ? AdSdkProxyFactory.getHttpProxy() : new HttpUrlConnectionProxy();
        }

        if (DebugFlags.isDebug) {
            if (proxy instanceof AdHttpProxyImpl) {
                AdLogger.d(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            } else {
                AdLogger.d(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }
        }

        try {
            AdLogger.d(StringDecoder.decode("", ""), new StringBuilder()
                    .append(StringDecoder.decode("", ""))
                    .append(bytesLimit)
                    .append(StringDecoder.decode("", ""))
                    .append(url).toString());
            // The proxy's own result is ignored; only an exception counts as failure
            proxy.downloadUrlToStream(url, os, bytesLimit, listener);
            return true;
        } catch (Exception e) {
            AdLogger.d(StringDecoder.decode("", ""),
                    Log.getStackTraceString(e));
            // Only reached when the proxy throws, so downloadResult must be non-null on this path.
            // On success the holder is left untouched.
            downloadResult.msg = e.getMessage();
        }

        return false;
    }

    /**
     * Mutable holder that downloadUrl fills with the exception message when a download fails.
     */
    public static final class DownloadResult {
        public String msg;
    }
}
