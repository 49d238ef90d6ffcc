// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): it makes the ad loaders; every
// load answers on the main thread with the error of no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {

    public static final int ERROR_NO_FILL = 20001;
    public static final int ERROR_NOT_INITIALISED = 4000;

    public TTAdNative createAdNative(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
                handler.post(() -> listener.onError(ERROR_NO_FILL, "no fill"));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                handler.post(() -> listener.onError(ERROR_NO_FILL, "no fill"));
            }
        };
    }
}
