// Stand-in for the ad SDK's null-safe calls of a download listener.
package com.kwad.sdk.export.proxy;

public final class AdHttpResponseHelper {
    public static void notifyResponseStart(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseStart();
        }
    }

    public static boolean notifyResponseProgress(AdHttpResponseListener listener, long readBytes, long contentLength) {
        return listener != null && listener.onResponseProgress(readBytes, contentLength);
    }

    public static void notifyResponseEnd(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseEnd();
        }
    }
}
