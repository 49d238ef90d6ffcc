// Stand-in for the ad SDK's service locator: it holds no services; its context is the app's.
package com.kwad.sdk.service;

import android.content.Context;

import com.zenberia.rmon.App;

public final class ServiceProvider {
    public static Context getContext() {
        return App.context;
    }

    public static <T> T get(Class<T> type) {
        return null;
    }
}
