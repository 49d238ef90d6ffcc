// Stand-in for the ad SDK's video cache factory: one cache for the app, whatever the mode.
package com.kwad.sdk.core.videocache.factory;

import android.content.Context;

import com.kwad.sdk.core.videocache.VideoCacheProxy;

public final class VideoCacheProxyFactory {
    private static final VideoCacheProxy PROXY = new VideoCacheProxy();

    public static VideoCacheProxy createProxy(Context context, int type, int mode) {
        return PROXY;
    }

    public static VideoCacheProxy getDefaultProxy(Context context) {
        return PROXY;
    }
}
