/*
 * Loads and shows one full-screen video ad at a time through the openadsdk SDK and reports its
 * display and eCPM. getInstance refreshes the static adLevel and codeId from config. loadAd starts
 * a single request using the last activity in App.activities, keeps the cached ad in fullScreenAd,
 * and passes the outcome to the caller's listener and to any listeners queued while the request
 * ran. showWithCallback shows a ready ad at once, or else loads one and shows it once it is
 * cached; FullScreenInteractionListener then tracks show, click and close, reports eCPM and drives
 * the caller's AdCallback. The loading flag, fullScreenAd and waitingListeners are the state these
 * calls share.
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
import com.evtelin.connect.core.Callback;
import com.evtelin.connect.dto.ReportEcpmDto;
import com.zenberia.rmon.App;
import com.zenberia.rmon.thinkevent.AdType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.tracking.AdTracker;
import app.common.AppInfo;
import app.common.DateUtils;
import app.common.LogUtils;
import app.config.AdConfig;
import app.config.ConfigHelper;
import app.text.StringDecoder;

public class FullScreenAdManager2 {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static FullScreenAdManager2 instance;
    private static AdConfig.AdCodeType adLevel = AdConfig.AdCodeType.INTERSTITIAL;
    /**
     * Static, so FullScreenInteractionListener reads the current slot id when its events fire, not
     * the one used for the load.
     */
    private static String codeId = AdConfig.INSTANCE.getCodeId(adLevel);
    /**
     * The loaded, not yet shown ad; set only when a load reports the cached ad, and cleared by
     * showWithCallback before showing.
     */
    private TTFullScreenVideoAd fullScreenAd;

    private final boolean enabled = false;
    /**
     * True while a request is in flight; reset by onError, by onFullScreenVideoCached(ad), and
     * when no activity is available.
     */
    private boolean loading = false;
    /** Listeners of shows asked for while a load was running: they hear how that load ends. */
    private final List<TTAdNative.FullScreenVideoAdListener> waitingListeners = new ArrayList<>();

    static public FullScreenAdManager2 getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager2();
        }

        if (ConfigHelper.config != null) {
            Date installDate = DateUtils.parseDate(ConfigHelper.config.getFirstTime(), StringDecoder.decode("", ""));
            // If more than 24 hours (86,400,000 ms) have passed since the first time stored in
            // config, adLevel is set to INTERSTITIAL; with no config the level is left as it is.
            if (AppInfo.currentTimeMillis() - installDate.getTime() > TimeUnit.DAYS.toMillis(1)) {
                adLevel = AdConfig.AdCodeType.INTERSTITIAL;
            }
        }

        // Re-read on every call so codeId follows the current adLevel and AdConfig.
        codeId = AdConfig.INSTANCE.getCodeId(adLevel);
        return instance;
    }

    /**
     * Returns the shown-ad eCPM from the mediation manager, or an empty info when the ad has no
     * manager; getShowEcpm itself may still return null, which callers check.
     */
    private static MediationAdEcpmInfo getEcpmInfo(TTFullScreenVideoAd fullScreenAd) {
        MediationBaseManager mediationManager = fullScreenAd.getMediationManager();
        if (mediationManager != null) {
            return mediationManager.getShowEcpm();
        }
        return new MediationAdEcpmInfo();
    }

    public void loadAd(@Nullable final TTAdNative.FullScreenVideoAdListener adListener) {
        // While a load runs, the listener is queued and hears that load's result. When an ad is
        // already ready, the call returns without calling the listener; showWithCallback only
        // reaches this point after isReady was false.
        if (loading || isReady()) {
            if (loading && adListener != null) {
                waitingListeners.add(adListener);
            }
            return;
        }

        // Set before the activity check so the flag covers the whole request; the early return
        // below clears it again.
        loading = true;

        final AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setMuted(true)
                                .setVolume(0.7f)
                                .setBidNotify(true)
                                .build()
                ).build();

        TTAdNative adNative;
        // The loader is created from an activity, and the last entry in App.activities is used.
        // With no activity the load is dropped without notifying adListener or any queued
        // listeners.
        if (App.activities.isEmpty()) {
            loading = false;
            return;
        } else {
            adNative = TTAdSdk.getAdManager().createAdNative(App.activities.get(App.activities.size() - 1));
        }

        AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), slot.getCodeId(), AdType.inter);
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clearing loading lets the next loadAd or showWithCallback retry.
                loading = false;
                LogUtils.info(StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + message);
                AdTracker.INSTANCE.trackError(StringDecoder.decode("", ""), slot.getCodeId(), FullScreenAdManager2.adLevel.getLabel(), AdType.inter, message, code);
                if (adListener != null) {
                    adListener.onError(code, message);
                }
                // The queue is copied and cleared before the callbacks run. A listener that calls
                // loadAd again then lands in the emptied list instead of the one being iterated,
                // and each queued listener is told only once.
                List<TTAdNative.FullScreenVideoAdListener> waiting = new ArrayList<>(waitingListeners);
                waitingListeners.clear();
                for (TTAdNative.FullScreenVideoAdListener each : waiting) {
                    each.onError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Only forwarded: the ad is not stored and loading stays true until the cached
                // callback, so isReady is still false here.
                LogUtils.info(StringDecoder.decode("", ""));
                if (adListener != null) {
                    adListener.onFullScreenVideoAdLoad(ad);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // The no-argument cached callback is only forwarded; queued listeners are told by
                // the overload that receives the ad.
                LogUtils.info(StringDecoder.decode("", ""));
                if (adListener != null) {
                    adListener.onFullScreenVideoCached();
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogUtils.info(StringDecoder.decode("", ""));
                // Storing the ad and clearing loading here is what lets isReady become true and
                // showWithCallback show the ad.
                fullScreenAd = ad;
                loading = false;
                AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), slot.getCodeId(), AdType.inter);
                if (adListener != null) {
                    adListener.onFullScreenVideoCached(ad);
                }
                // Queued listeners get the same ad; a listener added by showWithCallback then
                // shows it.
                List<TTAdNative.FullScreenVideoAdListener> waiting = new ArrayList<>(waitingListeners);
                waitingListeners.clear();
                for (TTAdNative.FullScreenVideoAdListener each : waiting) {
                    each.onFullScreenVideoCached(ad);
                }
            }
        });
    }

    public void showAd(Activity activity) {
        showWithCallback(activity, null);
    }

    /**
     * Shows the cached ad if it is ready; otherwise it loads one and, once the ad is cached, calls
     * itself again to show it. If a load is already running, the listener built here is queued and
     * shows that load's ad.
     */
    public void showWithCallback(final Activity activity, @Nullable final AdCallback callback) {
        if (isReady()) {
            TTFullScreenVideoAd ad = fullScreenAd;
            // The field is cleared before showing so the same ad cannot be shown twice, and the
            // next call loads a fresh one.
            fullScreenAd = null;
            // Each show gets a new interaction listener that carries this ad and callback; the tag
            // is an empty string.
            ad.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener("", ad, callback));
            ad.showFullScreenVideoAd(activity);
        } else {
            loadAd(new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // onFail is reported only while the activity is still alive; otherwise a
                    // failed load ends without any callback.
                    if (callback != null && activity != null && !activity.isFinishing()) {
                        callback.onFail();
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
                    // The recursive call finds the ad that the load's own cached callback stored
                    // just before this runs, and shows it in the same activity unless that
                    // activity is finishing.
                    if (activity != null && !activity.isFinishing()) {
                        showWithCallback(activity, callback);
                    }
                }
            });
        }
    }

    public boolean isReady() {
        // Ready requires both a stored ad and a mediation manager that reports ready.
        return fullScreenAd != null && fullScreenAd.getMediationManager().isReady();
    }

    public void preload() {
        // Starts a load with no listener; the result is kept in fullScreenAd for a later show.
        loadAd(null);
    }

    /**
     * Per-show listener that ties SDK events for one ad to the caller's AdCallback and to the eCPM
     * reports.
     */
    static private class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        private String tag;
        private TTFullScreenVideoAd fullScreenAd;
        private AdCallback callback;

        public FullScreenInteractionListener(String tag, @NonNull TTFullScreenVideoAd fullScreenAd, @Nullable AdCallback callback) {
            this.tag = tag;
            this.fullScreenAd = fullScreenAd;
            this.callback = callback;
        }

        @Override
        public void onAdShow() {
            LogUtils.info(StringDecoder.decode("", ""));
            MediationAdEcpmInfo ecpmInfo = getEcpmInfo(fullScreenAd);
            if (ecpmInfo != null) {
                AdTracker.INSTANCE.trackEcpm(StringDecoder.decode("", ""), codeId, AdType.inter, ecpmInfo.getEcpm(), ecpmInfo.getSdkName(), ecpmInfo.getSlotId(), ecpmInfo.getRequestId(), tag);
                ReportEcpmDto ecpmDto = new ReportEcpmDto();
                // An empty eCPM string is reported as zero; otherwise the string is parsed as it
                // is, e.g. "1250" becomes 1250.
                ecpmDto.setEcpm(TextUtils.isEmpty(ecpmInfo.getEcpm()) ? new BigDecimal(0) : new BigDecimal(ecpmInfo.getEcpm()));
                ecpmDto.setCodeLoc(ecpmInfo.getSlotId());

                // The server report's outcome is not acted on; all three callbacks are empty.
                ConnectAppUser.reportEcpm(ecpmDto, new Callback<Void>() {
                    @Override
                    public void ok(Void result) {
                    }

                    @Override
                    public void warn(Integer code, String msg) {

                    }

                    @Override
                    public void error(Integer code, String msg) {

                    }
                });
            }
            // callback.show runs whether or not eCPM info was found.
            if (callback != null) {
                callback.show();
            }

        }
        @Override
        public void onAdVideoBarClick() {
            LogUtils.info(StringDecoder.decode("", ""));
            AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), codeId, AdType.inter);
        }
        @Override
        public void onAdClose() {
            LogUtils.info(StringDecoder.decode("", ""));
            // eCPM is read before the mediation manager is destroyed below, because the value
            // comes from that manager.
            MediationAdEcpmInfo ecpmInfo = getEcpmInfo(fullScreenAd);
            if (ecpmInfo != null) {
                AdTracker.INSTANCE.trackEcpm(StringDecoder.decode("", ""), codeId, AdType.inter, ecpmInfo.getEcpm(), ecpmInfo.getSdkName(), ecpmInfo.getSlotId(), ecpmInfo.getRequestId(), tag);
            }

            // The ad is not reused after close, because showWithCallback already cleared
            // fullScreenAd before showing it.
            if (fullScreenAd.getMediationManager() != null) {
                fullScreenAd.getMediationManager().destroy();
            }

            if (callback != null) {
                callback.close();
            }
        }

        @Override
        public void onVideoComplete() {
            LogUtils.info(StringDecoder.decode("", ""));
        }

        @Override
        public void onSkippedVideo() {
            LogUtils.info(StringDecoder.decode("", ""));
        }
    }

    /**
     * Callbacks for a caller of showWithCallback: show on display, close when the ad is closed,
     * and onFail when the load it triggered fails while the activity is alive.
     */
    public interface AdCallback {
        void close();
        void show();
        void onFail();
    }
}
