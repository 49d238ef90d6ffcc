// Stand-in for the ad SDK's download over HttpURLConnection: hands each download on to HttpRequest.downloadUrlToStream.
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpRequest;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

public class HttpUrlConnectionProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream os, long bytesLimit, AdHttpResponseListener listener)
            throws IOException {
        return HttpRequest.downloadUrlToStream(url, os, bytesLimit, listener);
    }
}
