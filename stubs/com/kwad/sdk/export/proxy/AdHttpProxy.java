// Stand-in for the ad SDK's HTTP download interface.
package com.kwad.sdk.export.proxy;

import java.io.IOException;
import java.io.OutputStream;

public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream os, long bytesLimit, AdHttpResponseListener listener)
            throws IOException;
}
