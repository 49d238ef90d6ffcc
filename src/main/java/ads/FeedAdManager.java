/*
 * Keeps a shared first-in, first-out cache of feed ads fetched through the openadsdk SDK and hands
 * them out one at a time. getInstance returns the single instance and refreshes the static slot id
 * from AdConfig. pollAd takes the oldest cached ad and calls loadAd whenever the cache is or
 * becomes empty. loadAd runs at most one asynchronous request at a time, and its listener appends
 * the results to the cache. The loading flag and the ads list are the state shared between these
 * calls and the SDK callbacks, and each request and result is reported to AdTracker.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.zenberia.rmon.thinkevent.AdType;

import java.util.ArrayList;
import java.util.List;

import app.tracking.AdTracker;
import app.common.LogUtils;
import app.common.ScreenSize;
import app.config.AdConfig;
import app.text.StringDecoder;

public class FeedAdManager {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static FeedAdManager instance;
    private static AdConfig.AdCodeType adLevel = AdConfig.AdCodeType.FEED;
    /**
     * Slot id sent with each request and tracker event; it is static, so every use sees the value
     * getInstance last read.
     */
    private static String codeId = AdConfig.INSTANCE.getCodeId(adLevel);
    /**
     * True from the moment a request is sent until onError or onFeedAdLoad runs; loadAd checks it
     * to avoid overlapping requests.
     */
    private boolean loading = false;
    /**
     * Ads that are loaded but not yet handed out, oldest first; pollAd removes from index 0 and
     * onFeedAdLoad appends at the end.
     */
    private final List<TTFeedAd> ads = new ArrayList<>();

    public static FeedAdManager getInstance() {
        if (instance == null) {
            instance = new FeedAdManager();
        }
        // Re-read on every call, not only on creation, so a changed AdConfig code id takes effect
        // on the next loadAd without recreating the manager.
        codeId = AdConfig.INSTANCE.getCodeId(adLevel);
        return instance;
    }

    // 记录 ecpm 信息
    private static void logEcpmInfo(MediationAdEcpmInfo ecpm) {
        LogUtils.info(StringDecoder.decode("", "") + ecpm.getSdkName() +
                StringDecoder.decode("", "") + ecpm.getCustomSdkName() +
                StringDecoder.decode("", "") + ecpm.getSlotId() +
                StringDecoder.decode("", "") + ecpm.getEcpm() +
                StringDecoder.decode("", "") + ecpm.getReqBiddingType() +
                StringDecoder.decode("", "") + ecpm.getErrorMsg() +
                StringDecoder.decode("", "") + ecpm.getRequestId() +
                StringDecoder.decode("", "") + ecpm.getRitType() +
                StringDecoder.decode("", "") + ecpm.getAbTestId() +
                StringDecoder.decode("", "") + ecpm.getScenarioId() +
                StringDecoder.decode("", "") + ecpm.getSegmentId() +
                StringDecoder.decode("", "") + ecpm.getChannel() +
                StringDecoder.decode("", "") + ecpm.getSubChannel() +
                StringDecoder.decode("", "") + ecpm.getCustomData());
    }

    // 记录 sdk 最终返回数据的 SDK 的 ecpm
    private static void logShowEcpm(TTFeedAd ad) {
        MediationBaseManager manager = ad.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }
    }

    /**
     * Returns the oldest cached ad, or null when the cache is empty; since loading is
     * asynchronous, a null result only starts a request and the caller must poll again later.
     * Example: with 3 cached ads it returns the first and leaves 2 without loading; with 1 cached
     * ad it returns that ad and, because the cache is now empty, starts a refill.
     */
    @Nullable
    public TTFeedAd pollAd(Activity activity) {
        if (hasCachedAds()) {
            TTFeedAd ad = ads.remove(0);
            if (!hasCachedAds()) {
                loadAd(activity);
            }
            return ad;
        } else {
            loadAd(activity);
        }
        return null;
    }

    /**
     * Requests up to three feed ads sized for the screen; it does nothing while ads are still
     * cached or a request is in flight, so the cache is refilled only after it has been drained.
     */
    public void loadAd(final Activity activity) {
        if (hasCachedAds() || loading) {
            return;
        }
        // 创建信息流广告请求参数AdSlot
        float expectedWidth = ScreenSize.getScreenWidth();
        // Height is 32.1% of the screen height and is truncated to int below; e.g. a 1080 x 2400
        // screen asks for 1080 x 770 (2400 x 0.321 = 770.4).
        float expectedHeight = ScreenSize.getScreenHeight() * 0.321f;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告id
                //期望模板广告view的size
                .setImageAcceptedSize((int) expectedWidth, (int) expectedHeight)
                .setAdCount(3) //请求广告数量
                .build();
        //请求广告
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Set before loadFeedAd, so a pollAd or loadAd made before the SDK answers returns at the
        // guard instead of sending a second request.
        loading = true;
        AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), codeId, AdType.nativeAd);
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // Cleared on failure so the next pollAd can retry; nothing is added to the cache.
                loading = false;
                LogUtils.info(StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + message);
                AdTracker.INSTANCE.trackError(StringDecoder.decode("", ""), codeId, adLevel.getLabel(), AdType.nativeAd, message, code);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                loading = false;
                // A null or empty result leaves the cache empty, so the next pollAd sends another
                // request.
                if (ads != null && !ads.isEmpty()) {
                    LogUtils.info(StringDecoder.decode("", ""));
                    AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), codeId, AdType.nativeAd);
                    // The parameter named ads shadows the field, so the qualified form is needed
                    // to append to the cache.
                    FeedAdManager.this.ads.addAll(ads);
                } else {
                    LogUtils.info(StringDecoder.decode("", ""));
                }
            }
        });
    }

    public boolean hasCachedAds() {
        return !ads.isEmpty();
    }

    /**
     * Returns the slot id as last refreshed by getInstance.
     */
    public String currentCodeId() {
        return codeId;
    }
}
