/*
 * Loads and shows full-screen video ads through the mediated ad SDK, keeping at most one loaded ad
 * in cachedAd. loadAd sends a request only when none is running, no ready ad exists and an
 * activity is open. Callers who ask during a running load are queued in waitingListeners and told
 * how it ends. showOrLoad shows the cached ad if it is ready; otherwise it loads and calls itself
 * again once the ad is cached. Each shown ad gets an AdInteractionListener that reports eCPM,
 * notifies the caller and destroys the mediation manager on close.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.evtelin.connect.ConnectAppUser;
import com.evtelin.connect.dto.ReportEcpmDto;
import com.zenberia.rmon.App;
import com.zenberia.rmon.thinkevent.AdType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.config.AdConfig;
import app.common.PrefsStore;

import ads.EcpmReportCallback;

import app.strings.StringDecoder;

import app.tracking.AdTracker;

public class FullScreenAdManager {
    /**
     * Always false, because the only constructor sets it so.
     */
    public final boolean enabled;
    /**
     * Holds the ad from the last cached load until showOrLoad takes it.
     */
    public TTFullScreenVideoAd cachedAd;
    /**
     * Set when a request goes out and cleared only by the cached or error callback; while it is
     * true, loadAd sends no new request.
     */
    public boolean loading = false;
    public static FullScreenAdManager instance = null;

    /**
     * Static, so every instance shares the slot choice; getInstance recomputes codeId on each call
     * because codeType can change after class setup.
     */
    public static AdConfig.AdCodeType codeType = AdConfig.AdCodeType.PRIMARY;
    public static String codeId = AdConfig.INSTANCE.getCodeId(codeType);
    public String pageTag;
    /** Listeners of shows asked for while a load was running: they hear how that load ends. */
    public final List<TTAdNative.FullScreenVideoAdListener> waitingListeners = new ArrayList<>();
    public interface AdEventCallback {

        void show();

        void onLoadError();

        void close();
    }

    public FullScreenAdManager() {
        enabled = false;
    }

    /**
     * Lazily creates the shared instance without locking and also refreshes the static slot
     * choice, so call it before loading.
     */
    public static FullScreenAdManager getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager();
        }
        // 确保每次获取实例时都检查并使用最新的codeId
        codeId = AdConfig.INSTANCE.getCodeId(codeType);
        // When the stored flag reads false (an absent flag counts as true), codeType moves to
        // SECONDARY and stays there, since nothing here sets it back.
        if (!PrefsStore.getBoolean(StringDecoder.decode("", ""), true)) {
            FullScreenAdManager.codeType = AdConfig.AdCodeType.SECONDARY;
        }
        codeId = AdConfig.INSTANCE.getCodeId(codeType);
        // Runs on every call, after the flag has been read.
        PrefsStore.put(StringDecoder.decode("", ""), Boolean.FALSE);
        return instance;
    }

    /**
     * Needs both a cached ad and a mediation manager that reports ready. A cached but unready ad
     * counts as absent, so loadAd fetches a replacement that overwrites cachedAd.
     */
    public boolean isReady() { return cachedAd != null && cachedAd.getMediationManager().isReady(); }

    public void preload() {
        loadAd(null);
    }

    public void show(Activity activity) {
        showOrLoad(activity, null);
    }

    public void loadAd(@Nullable TTAdNative.FullScreenVideoAdListener listener) {
        // Queued before the early return below, so a caller arriving mid-load still hears the
        // result. When an ad is already ready or no activity is open, the listener is dropped
        // without any call.
        if (loading && listener != null) {
            waitingListeners.add(listener);
        }
        if (loading || isReady() || App.activities.isEmpty()) return;
        loading = true;
        final AdSlot slot = new AdSlot.Builder().setCodeId(codeId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build())
                .build();
        // Uses the most recently added activity; the check above guarantees the list is not empty.
        TTAdNative adNative = TTAdSdk.getAdManager()
                .createAdNative(App.activities.get(App.activities.size() - 1));
        AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), slot.getCodeId(), AdType.inter);
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                        // Only the direct listener hears this stage; queued listeners and the
                        // loading flag wait for caching.
                        if (listener != null) {
                            listener.onFullScreenVideoAdLoad(ad);
                        }

                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        if (listener != null) {
                            listener.onFullScreenVideoCached();
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        // The ad is stored and loading cleared only at this stage, so isReady and
                        // any new request wait until the video is cached.
                        cachedAd = ad;
                        loading = false;
                        AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), slot.getCodeId(), AdType.inter);
                        if (listener != null) {
                            listener.onFullScreenVideoCached(ad);
                        }
                        // The queue is copied and cleared before notifying. A listener that starts
                        // another load, as showOrLoad's does, then adds to a fresh queue instead
                        // of the list being iterated.
                        List<TTAdNative.FullScreenVideoAdListener> waiting = new ArrayList<>(waitingListeners);
                        waitingListeners.clear();
                        for (TTAdNative.FullScreenVideoAdListener each : waiting) {
                            each.onFullScreenVideoCached(ad);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Clearing loading here lets the next loadAd call retry.
                        loading = false;
                        AdTracker.INSTANCE.trackError(StringDecoder.decode("", ""), slot.getCodeId(), codeType.getLabel(), AdType.inter, message, code);
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                        // Queued listeners get the same error, in the order they were added.
                        List<TTAdNative.FullScreenVideoAdListener> waiting = new ArrayList<>(waitingListeners);
                        waitingListeners.clear();
                        for (TTAdNative.FullScreenVideoAdListener each : waiting) {
                            each.onError(code, message);
                        }

                    }
                });

    }


    /**
     * Any further call that arrives before the ad is shown is queued and re-enters this method
     * after caching, so such a call finds cachedAd taken and starts another load. Load errors
     * reach onLoadError only while the activity is not finishing. With no open activity the call
     * returns silently.
     */
    public void showOrLoad(Activity activity, @Nullable AdEventCallback eventCallback) {
        // Set on each call and attached to the eCPM events the interaction listener records.
        pageTag = StringDecoder.decode("", "");
        if (!isReady()) {
            loadAd(new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (eventCallback != null && !activity.isFinishing()) {
                        eventCallback.onLoadError();
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                }

                @Override
                public void onFullScreenVideoCached() {

                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    // The second pass finds cachedAd set and shows it, unless the activity has
                    // begun finishing in the meantime.
                    if (!activity.isFinishing()) {
                        showOrLoad(activity, eventCallback);
                    }
                }
            });
            return;
        }
        TTFullScreenVideoAd ad = cachedAd;
        cachedAd = null; // 先清空，防止重复展示
        // The listener keeps its own reference to the ad, so its callbacks work after cachedAd is
        // cleared or replaced by a later preload.
        ad.setFullScreenVideoAdInteractionListener(new AdInteractionListener(ad, eventCallback));
        ad.showFullScreenVideoAd(activity);
    }

    /**
     * Falls back to an empty info object when the ad has no mediation manager; getShowEcpm's own
     * return can still be null, so callers check.
     */
    public static MediationAdEcpmInfo getEcpmInfo(TTFullScreenVideoAd ad) {

        MediationBaseManager manager = ad.getMediationManager();
        if (manager != null) {
            return manager.getShowEcpm();
        }
        return new MediationAdEcpmInfo();
    }

    /**
     * Inner class, so it reads the manager's current pageTag and the static codeId when each event
     * fires.
     */
    public class AdInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        public final TTFullScreenVideoAd ad;
        public AdEventCallback callback;

        public AdInteractionListener(@NonNull TTFullScreenVideoAd ad, @Nullable AdEventCallback callback) {
            this.ad = ad;
            this.callback = callback;
        }

        @Override
        public void onAdShow() {
            MediationAdEcpmInfo ecpmInfo = getEcpmInfo(ad);
            if (ecpmInfo != null) {
                AdTracker.INSTANCE.trackEcpm(StringDecoder.decode("", ""), codeId, AdType.inter, ecpmInfo.getEcpm(), ecpmInfo.getSdkName(), ecpmInfo.getSlotId(), ecpmInfo.getRequestId(), pageTag);
                ReportEcpmDto ecpmDto = new ReportEcpmDto();
                // An empty eCPM string becomes zero; text that is not a number makes BigDecimal
                // throw NumberFormatException.
                ecpmDto.setEcpm(TextUtils.isEmpty(ecpmInfo.getEcpm()) ? new BigDecimal(0) : new BigDecimal(ecpmInfo.getEcpm()));
                ecpmDto.setCodeLoc(ecpmInfo.getSlotId());
                ConnectAppUser.reportEcpm(ecpmDto, EcpmReportCallback.INSTANCE);
            }
            if (callback != null) {
                callback.show();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), codeId, AdType.inter);
        }

        @Override
        public void onAdClose() {
            // eCPM is recorded again on close, then the manager is destroyed before callback.close
            // runs, so the closed ad cannot be shown again.
            MediationAdEcpmInfo ecpmInfo = getEcpmInfo(ad);
            if (ecpmInfo != null) {
                AdTracker.INSTANCE.trackEcpm(StringDecoder.decode("", ""), codeId, AdType.inter, ecpmInfo.getEcpm(), ecpmInfo.getSdkName(), ecpmInfo.getSlotId(), ecpmInfo.getRequestId(), pageTag);
            }
            if (ad.getMediationManager() != null) {
                ad.getMediationManager().destroy();
            }
            if (callback != null) {
                callback.close();
            }
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onSkippedVideo() {

        }
    }

}
