// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): an ad loader and its listeners.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Only two loaders here; the real one also has loadSplashAd.
 */
public interface TTAdNative {

    void loadFeedAd(AdSlot slot, FeedAdListener listener);

    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
