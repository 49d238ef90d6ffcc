/*
 * Loads, caches and shows one full-screen video ad through the ad SDK and reports its eCPM.
 * getInstance picks the ad code from a stored flag. loadAd requests an ad and keeps it in
 * fullScreenAd once its video is cached. showAd either shows that ad or starts a load and calls
 * itself again when the ad arrives. Listeners from shows asked for during a running load wait in
 * waitingListeners until that load ends. Each shown ad gets an AdInteractionListener, which tracks
 * and reports eCPM, destroys the ad's mediation manager on close and forwards events to the
 * caller's FullScreenAdCallback.
 */
package ads;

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

import app.common.LogUtils;
import app.common.PrefsStore;
import app.config.AdConfig;
import app.strings.StringDecoder;
import app.tracking.AdTracker;

public class FullScreenAdManager {

    /**
     * Starts as INITIAL and is switched to SUBSEQUENT by getInstance; no method here sets it back
     * to INITIAL.
     */
    public static AdConfig.AdCodeType adSourceType = AdConfig.AdCodeType.INITIAL;
    public static FullScreenAdManager instance;
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Set by showAd and read by the interaction listener when it tracks eCPM, so a later showAd
     * overwrites it for an ad still on screen.
     */
    public String scene;
    /**
     * True from the start of a request until onError or the cached-with-ad callback; while it is
     * true, loadAd starts no second request.
     */
    public boolean loading = false;
    /**
     * Computed for INITIAL when the class loads and recomputed on each getInstance call, so
     * getInstance must run first if loadAd is to use the current code.
     */
    public static String codeId = AdConfig.INSTANCE.getCodeId(adSourceType);
    public final boolean enabled = false;
    /** Listeners of shows asked for while a load was running: they hear how that load ends. */
    public final List<TTAdNative.FullScreenVideoAdListener> waitingListeners = new ArrayList<>();

    public FullScreenAdManager() {
    }

    /**
     * With no mediation manager this returns a new empty info object instead of null, so the show
     * and close handlers still reach their tracking calls.
     */
    public static MediationAdEcpmInfo getEcpmInfo(TTFullScreenVideoAd ad) {
        MediationBaseManager manager = ad.getMediationManager();
        return manager != null ? manager.getShowEcpm() : new MediationAdEcpmInfo();
    }

    /**
     * Each call also advances the ad code choice. The flag defaults to true when absent, so in a
     * fresh store the first call keeps INITIAL and writes false. The second call then reads false
     * and switches to SUBSEQUENT.
     */
    public static FullScreenAdManager getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager();
        }
        // Once the stored flag has been cleared, later calls use the subsequent ad code type
        if (!PrefsStore.getBoolean(StringDecoder.decode("", ""), true)) {
            adSourceType = AdConfig.AdCodeType.SUBSEQUENT;
        }
        codeId = AdConfig.INSTANCE.getCodeId(adSourceType);
        // The write comes after the read above, so the call that finds the flag still true keeps
        // the INITIAL code for that round.
        PrefsStore.put(StringDecoder.decode("", ""), false);
        return instance;
    }

    /**
     * Needs both a cached ad and a mediation manager that reports ready; once showAd takes the ad,
     * this is false until the next load caches one.
     */
    public boolean isReady() {
        return fullScreenAd != null && fullScreenAd.getMediationManager().isReady();
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(@Nullable TTAdNative.FullScreenVideoAdListener listener) {
        // A listener passed while a load runs is queued for that load's outcome. When an ad is
        // already ready and no load runs, the listener is neither queued nor called.
        if (loading || isReady()) {
            if (loading && listener != null) {
                waitingListeners.add(listener);
            }
            return;
        }
        // Set before the request, so a call that arrives before any callback is queued instead of
        // starting a duplicate load.
        loading = true;

        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build())
                .build();

        // The last entry of App.activities is used here, so that list must be non-empty; otherwise
        // size() - 1 would be -1.
        TTAdNative adNative = TTAdSdk.getAdManager()
                .createAdNative(App.activities.get(App.activities.size() - 1));

        AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), slot.getCodeId(), AdType.inter);

        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Cleared first, so a listener that calls loadAd from its handler starts a fresh
                // request instead of joining this finished one.
                loading = false;
                LogUtils.info(StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + message);
                AdTracker.INSTANCE.trackError(
                        StringDecoder.decode("", ""),
                        slot.getCodeId(),
                        adSourceType.getLabel(),
                        AdType.inter,
                        message,
                        code
                );
                if (listener != null) {
                    listener.onError(code, message);
                }
                // The queue is copied and cleared before the loop, so a listener that queues
                // itself again waits for the next load instead of changing the list being
                // iterated.
                List<TTAdNative.FullScreenVideoAdListener> waiting = new ArrayList<>(waitingListeners);
                waitingListeners.clear();
                for (TTAdNative.FullScreenVideoAdListener each : waiting) {
                    each.onError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.info(StringDecoder.decode("", ""));
                if (listener != null) {
                    listener.onFullScreenVideoAdLoad(ad);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.info(StringDecoder.decode("", ""));
                if (listener != null) {
                    listener.onFullScreenVideoCached();
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogUtils.info(StringDecoder.decode("", ""));
                // The ad is stored and loading is cleared before any listener runs. A showAd
                // listener calls showAd again, which must find isReady true so that it shows the
                // ad instead of loading again.
                FullScreenAdManager.this.fullScreenAd = ad;
                FullScreenAdManager.this.loading = false;
                AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), slot.getCodeId(), AdType.inter);
                if (listener != null) {
                    listener.onFullScreenVideoCached(ad);
                }
                // Worked case with two showAd calls during one load: the first queued showAd takes
                // the ad and nulls fullScreenAd. The second then finds nothing ready and, since
                // loading is already false, starts a new load.
                List<TTAdNative.FullScreenVideoAdListener> waiting = new ArrayList<>(waitingListeners);
                waitingListeners.clear();
                for (TTAdNative.FullScreenVideoAdListener each : waiting) {
                    each.onFullScreenVideoCached(ad);
                }
            }
        });
    }

    public void show(Activity activity) {
        showAd(activity, null);
    }

    public void showAd(Activity activity, @Nullable FullScreenAdCallback callback) {
        // Set before the readiness check, so a show that first has to load still tracks under this
        // scene.
        scene = StringDecoder.decode("", "");

        if (!isReady()) {
            loadAd(new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // If the activity is finishing, the failure is dropped and the callback hears
                    // nothing.
                    if (callback != null && !activity.isFinishing()) {
                        callback.fail();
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
                    // On this second pass showAd finds the cached ad ready; if the activity is
                    // finishing, the ad stays cached for a later show.
                    if (!activity.isFinishing()) {
                        showAd(activity, callback);
                    }
                }
            });
            return;
        }

        // The ad is taken out of the field before it is shown, so it can't be shown twice and
        // isReady turns false.
        TTFullScreenVideoAd ad = fullScreenAd;
        fullScreenAd = null;

        ad.setFullScreenVideoAdInteractionListener(new AdInteractionListener(ad, callback));
        ad.showFullScreenVideoAd(activity);
    }

    /**
     * Caller hooks: show after the ad is displayed, close after it is closed, and fail when the
     * load made for a show fails.
     */
    public interface FullScreenAdCallback {
        void close();

        void fail();

        void show();
    }

    /**
     * As an inner class it reads the manager's codeId and scene at the moment each event fires,
     * not when the listener was created.
     */
    public class AdInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        public final TTFullScreenVideoAd fullScreenAd;
        public FullScreenAdCallback callback;

        public static void acceptFirst(Void ignored) {
        }

        public static void acceptSecond(Void ignored) {
        }

        public AdInteractionListener(@NonNull TTFullScreenVideoAd ad, @Nullable FullScreenAdCallback callback) {
            this.fullScreenAd = ad;
            this.callback = callback;
        }

        @Override
        public void onAdClose() {
            LogUtils.info(StringDecoder.decode("", ""));
            // The eCPM is read before the mediation manager is destroyed below, and the caller's
            // close runs last.
            MediationAdEcpmInfo ecpmInfo = getEcpmInfo(fullScreenAd);
            if (ecpmInfo != null) {
                AdTracker.INSTANCE.trackEcpm(
                        StringDecoder.decode("", ""),
                        codeId,
                        AdType.inter,
                        ecpmInfo.getEcpm(),
                        ecpmInfo.getSdkName(),
                        ecpmInfo.getSlotId(),
                        ecpmInfo.getRequestId(),
                        scene
                );
            }
            // Destroying releases the shown ad; the manager no longer refers to it, since showAd
            // cleared fullScreenAd.
            if (fullScreenAd.getMediationManager() != null) {
                fullScreenAd.getMediationManager().destroy();
            }
            if (callback != null) {
                callback.close();
            }
        }

        @Override
        public void onAdShow() {
            LogUtils.info(StringDecoder.decode("", ""));
            MediationAdEcpmInfo ecpmInfo = getEcpmInfo(fullScreenAd);
            if (ecpmInfo != null) {
                AdTracker.INSTANCE.trackEcpm(
                        StringDecoder.decode("", ""),
                        codeId,
                        AdType.inter,
                        ecpmInfo.getEcpm(),
                        ecpmInfo.getSdkName(),
                        ecpmInfo.getSlotId(),
                        ecpmInfo.getRequestId(),
                        scene
                );
                ReportEcpmDto dto = new ReportEcpmDto();
                // An empty or null eCPM string becomes 0 and "12.5" becomes 12.5; a non-numeric
                // string makes the BigDecimal constructor throw.
                dto.setEcpm(TextUtils.isEmpty(ecpmInfo.getEcpm()) ? new BigDecimal(0) : new BigDecimal(ecpmInfo.getEcpm()));
                dto.setCodeLoc(ecpmInfo.getSlotId());

                // The shared callback ignores success and passes errors and warnings to the
                // default handlers.
                ConnectAppUser.reportEcpm(dto, EcpmReportCallback.INSTANCE);
            }

            if (callback != null) {
                callback.show();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            LogUtils.info(StringDecoder.decode("", ""));
            AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), codeId, AdType.inter);
        }

        /**
         * Skip and completion are only logged; neither reaches the caller's callback.
         */
        @Override
        public void onSkippedVideo() {
            LogUtils.info(StringDecoder.decode("", ""));
        }

        @Override
        public void onVideoComplete() {
            LogUtils.info(StringDecoder.decode("", ""));
        }
    }
}
