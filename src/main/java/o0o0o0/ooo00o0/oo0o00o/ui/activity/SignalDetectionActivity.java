/*
 * Shows a Wi-Fi signal screen. It reads the current connection, maps its RSSI to a percentage
 * bucket, and animates a gauge to that value. A full-screen ad is shown when the animation reaches
 * its target. A feed ad is loaded into a frame in every case. Back presses go through the base
 * class ad flow, because isShowAd returns true, and the feed ad view is hidden on destroy.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.common.WifiUtils;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.zenberia.rmon.R;
import com.zenberia.rmon.databinding.ActivitySignalDetectionBinding;

import ads.FeedAdManager;
import ads.FullScreenAdManager;
import ads.NativeAdManager;

import codec.StringDecoder;

import java.util.Random;

import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;
import app.phone.tools.ui.view.InstrumentView;

/**
 * 信号检测
 */
public class SignalDetectionActivity extends BaseVBActivity<ActivitySignalDetectionBinding> {

    private FrameLayout flAd;
    private static final String TAG = StringDecoder.decode("", "");
    private TTFeedAd ttFeedAd;

    @Override
    public void init() {
        setTitleBarMarginTop(binding.titleBarView);
        initView();
    }

    /**
     * 生成从 min 到 max 之间的随机数
     */
    public static int getNum(int min, int max) {
        // Random.nextInt excludes its bound, so getNum(91, 99) yields 91 to 98; when max is not
        // greater than min the result is the fixed value 50.
        return max > min ? new Random().nextInt(max - min) + min : 50;
    }


    @SuppressLint("")
    private void initView() {
        binding.back.setOnClickListener(v -> onBackPressed() );
        flAd = findViewById(R.id.fl_ad);
        TextView description = findViewById(R.id.description);
        TextView description2 = findViewById(R.id.description2);
        TextView toConnect = findViewById(R.id.toConnect);

        description.setText(StringDecoder.decode("", ""));
        description2.setVisibility(View.GONE);
        toConnect.setVisibility(View.GONE);
        // The SSID is compared against a decoded string to choose between the connected layout and
        // the fallback text.
        WifiInfo wifi = WifiUtils.getWifiInfo(this);
        if (!TextUtils.equals(StringDecoder.decode("", ""), wifi.getSSID())) {
            binding.text.setText(StringDecoder.decode("", ""));
            binding.deviceName.setText(wifi.getSSID());
            binding.deviceName.setVisibility(View.VISIBLE);
            int rssi = wifi.getRssi();
            int num; // 最终百分比

            // The buckets share their edges, and the first matching test wins: -55 lands in 91–98,
            // -67 in 71–88, and -78 in 51–69. Anything below -78, or any positive RSSI, falls to
            // 2–49.
            if (rssi <= 0 && rssi >= -55) { // 信号最佳
                num = getNum(91, 99);
            } else if (rssi <= -55 && rssi >= -67) { // 信号一般
                num = getNum(71, 89);
            } else if (rssi <= -67 && rssi >= -78) { // 信号差
                num = getNum(51, 70);
            } else { // 信号极差
                num = getNum(2, 50);
            }

            InstrumentView instrumentView = findViewById(R.id.instrumentView);
            // The gauge counts from 0 up to num over one second, and each frame's value is written
            // to the InstrumentView.
            ValueAnimator progressAnimation = ValueAnimator.ofInt(0, num);
            progressAnimation.setDuration(1000);
            progressAnimation.addUpdateListener(animation -> {
                int progress = Integer.parseInt(animation.getAnimatedValue().toString());
                instrumentView.setProgress(progress);
                // The last animation frame delivers the end value, so this is how completion is
                // detected and when the full-screen ad is triggered.
                if (progress == num) { //动画结束
                    this.showAd();
                }
            });
            progressAnimation.start();


        } else {
            binding.text.setText(StringDecoder.decode("", ""));
            binding.deviceName.setVisibility(View.INVISIBLE);
        }


        // Runs for both the connected and the fallback branches.
        loadAdView(flAd);
    }


    private void loadAdView(FrameLayout flAd) {
        // pollAd may return null, in which case nothing is rendered and flAd stays empty.
        ttFeedAd = FeedAdManager.getInstance().pollAd(this);
        if (ttFeedAd != null) {
            NativeAdManager.getInstance().render(FeedAdManager.getInstance().currentCodeId(), mActivity, flAd, ttFeedAd);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // flAd is held in a field so the ad can be hidden here after super.onDestroy has cleared
        // the binding.
        NativeAdManager.getInstance().hideAd(flAd);
    }


    @Override
    public boolean isShowAd() {
        return true;
    }


    @Override
    public ActivitySignalDetectionBinding inflateBinding(LayoutInflater inflater) {
        return ActivitySignalDetectionBinding.inflate(inflater, null, false);
    }


    public void showAd() {
        FullScreenAdManager.getInstance().show(this);

    }


}
