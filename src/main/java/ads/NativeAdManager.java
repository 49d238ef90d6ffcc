/*
 * Renders express (template) feed ads into a caller's ViewGroup and reports their display. render
 * installs a MediationExpressRenderListener and starts rendering. On success the ad view replaces
 * the container's children, and the ad is stored as a tag under the container's id, which is how
 * hideAd later finds and destroys it. On show, the eCPM is tracked through AdTracker and reported
 * to the server. A single lazily created instance is shared, and lastEcpm is its only state.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.evtelin.connect.ConnectAppUser;
import com.evtelin.connect.core.Callback;
import com.evtelin.connect.dto.ReportEcpmDto;
import com.zenberia.rmon.thinkevent.AdType;

import java.math.BigDecimal;

import app.tracking.AdTracker;
import app.common.LogUtils;
import app.common.ViewUtils;
import app.text.StringDecoder;

/**
 * 穿山甲聚合信息流广告渲染管理类
 */
public class NativeAdManager {
    @SuppressLint("StaticFieldLeak")
    private static NativeAdManager instance;
    /**
     * eCPM info of the most recently shown ad, overwritten by each onAdShow.
     */
    private MediationAdEcpmInfo lastEcpm;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    private static MediationAdEcpmInfo getEcpmInfo(TTFeedAd expressAd) {
        MediationBaseManager manager = expressAd.getMediationManager();
        if (manager != null) {
            return manager.getShowEcpm();
        }
        return new MediationAdEcpmInfo();
    }

    /**
     * Looks up the ad stored under the container's id by onRenderSuccess; if no ad is stored it
     * does nothing, not even hide the container.
     */
    private void destroyAd(ViewGroup container, boolean hide) {
        TTFeedAd expressAd = (TTFeedAd) container.getTag(container.getId());
        if (expressAd != null) {
            expressAd.destroy();
            if (hide) {
                container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Parses the shown eCPM and divides it by 100, e.g. "1250" gives 12.5; a missing manager,
     * missing info or empty string gives 0.
     */
    private float getEcpmFloatValue(TTFeedAd ad) {
        MediationBaseManager manager = ad.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo info = manager.getShowEcpm();
            if (info != null) {
                String ecpm = info.getEcpm();
                if (!TextUtils.isEmpty(ecpm)) {
                    return Float.parseFloat(ecpm) / 100;
                }
            }
        }
        return 0;
    }

    /**
     * Renders only when all arguments are non-null and the ad is an express ad; otherwise it
     * returns silently and leaves the container untouched.
     */
    public void render(final String tag, final Activity activity, final ViewGroup container, TTFeedAd ad) {
        if (activity == null || container == null || ad == null) {
            return;
        }
        MediationNativeManager manager = ad.getMediationManager();
        if (manager == null || !manager.isExpress()) {
            return;
        }
        ad.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                LogUtils.info(StringDecoder.decode("", ""));
                // The view is taken from the ad, not from the callback's view argument.
                View adView = ad.getAdView();
                // Detached first because a view can have only one parent, and addView would throw
                // if the view were still attached elsewhere.
                ViewUtils.removeFromParent(adView);
                // Removes any previously rendered ad view so the container holds only this one.
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                // Stored so hideAd can find and destroy this ad; the key is the container's own
                // id.
                container.setTag(container.getId(), ad);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.info(StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + msg);
            }

            @Override
            public void onAdClick() {
                LogUtils.info(StringDecoder.decode("", ""));
                AdTracker.INSTANCE.trackEvent(StringDecoder.decode("", ""), tag, AdType.inter);
            }

            @Override
            public void onAdShow() {
                LogUtils.info(StringDecoder.decode("", ""));
                // Saved into lastEcpm before the tracker and the server report read it.
                lastEcpm = getEcpmInfo(ad);
                AdTracker.INSTANCE.trackEcpm(StringDecoder.decode("", ""), tag, AdType.nativeAd, lastEcpm.getEcpm(), lastEcpm.getSdkName(), lastEcpm.getSlotId(), lastEcpm.getRequestId(), "");

                ReportEcpmDto ecpmDto = new ReportEcpmDto();
                // An empty eCPM is sent as zero; otherwise the string is parsed as it is.
                ecpmDto.setEcpm(TextUtils.isEmpty(lastEcpm.getEcpm()) ? new BigDecimal(0) : new BigDecimal(lastEcpm.getEcpm()));
                ecpmDto.setCodeLoc(lastEcpm.getSlotId());

                // The report's outcome is ignored; all its callbacks are empty.
                ConnectAppUser.reportEcpm(ecpmDto,  new Callback<Void>() {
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

                getEcpmFloatValue(ad);
            }
        });
        // Rendering starts only after the listener is set, so both success and failure reach it.
        ad.render();
    }

    /**
     * Destroys the ad rendered into this group and hides the group; a group with no rendered ad is
     * left as it is.
     */
    public void hideAd(ViewGroup group) {
        destroyAd(group, true);
    }

    public interface FloatCallback {
        void onProgress(float progress);
    }
}
