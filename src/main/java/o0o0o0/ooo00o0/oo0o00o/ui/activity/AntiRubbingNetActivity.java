/*
 * Network-check screen. A Lottie animation plays, and when it ends the screen shows the current
 * Wi-Fi SSID and connected-device count, shows a full-screen ad and starts a three-second
 * countdown on the cleanup button. Tapping the button or the countdown finishing shows a reward
 * ad, and when that ad fails or closes, ResultsPageActivity opens with the device count and this
 * screen finishes. The countdown, the reward-ad path and onDestroy all use the single timer field
 * and cancel it through stopTimer.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenberia.rmon.R;
import com.zenberia.rmon.databinding.ActivityAntiRubbingNetBinding;

import ads.AdManager;
import ads.FullScreenAdManager2;

import decoder.StringDecoder;

import java.util.Locale;

import app.common.WifiUtils;

import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;

/**
 * 防蹭网
 */
public class AntiRubbingNetActivity extends BaseVBActivity<ActivityAntiRubbingNetBinding> {
    /**
     * Filled when the animation ends and sent to the results page as an extra; it stays 0 until
     * then.
     */
    private int wifiConnectDevice;

    private static final String TAG = StringDecoder.decode("", "");
    private TextView clickCleanup;
    private CountDownTimer timer;


    @SuppressLint("")
    private void initView() {
        setTitleBarMarginTop(findViewById(R.id.titleBarView));

        TextView deviceName = findViewById(R.id.device_name);

        TextView connectDevice = findViewById(R.id.connect_device);

        ConstraintLayout connectLayout = findViewById(R.id.constraintLayout);

        clickCleanup = findViewById(R.id.click_Cleanup);

        clickCleanup.setOnClickListener(v -> {
            loadRewardVideo();
        });

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());


        LottieAnimationView acceleration = findViewById(R.id.acceleration);

        // One repeat means the animation plays twice before onAnimationEnd fires.
        acceleration.setRepeatCount(1);
        acceleration.playAnimation();
        acceleration.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                acceleration.pauseAnimation();

                connectLayout.setVisibility(View.VISIBLE);

                WifiInfo wifiInfo = WifiUtils.getWifiInfo(mActivity);

                // The SSID is compared with a decoded string, and the name is hidden when they
                // match; INVISIBLE keeps the view's space in the layout.
                if (!TextUtils.equals(StringDecoder.decode("", ""), wifiInfo.getSSID())) {
                    deviceName.setText(wifiInfo.getSSID());
                    deviceName.setVisibility(View.VISIBLE);
                } else {
                    deviceName.setVisibility(View.INVISIBLE);
                }

                wifiConnectDevice = WifiUtils.getConnectedDeviceCount(mActivity);


                connectDevice.setText(StringDecoder.decode("", "") + wifiConnectDevice + StringDecoder.decode("", ""));
                clickCleanup.setVisibility(View.VISIBLE);

                showAd();

                // silent is false, so every tick rewrites the button text with the remaining
                // seconds.
                startTimer(false);
            }
        });
    }

    /**
     * The countdown is cancelled first, so its onFinish cannot open a second reward ad while this
     * one is up. Both the fail and close callbacks lead to the results page, so the screen moves
     * on whether or not the ad plays.
     */
    private void loadRewardVideo() {
        stopTimer();
        AdManager.getInstance().showRewardAd(StringDecoder.decode("", ""), AntiRubbingNetActivity.this, new AdManager.AdCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onFail() {
                startResultPage();
            }

            @Override
            public void close() {
                startResultPage();
            }

            @Override
            public void onReward() {

            }
        });
    }

    private void startTimer(boolean silent) {
        timer = new CountDownTimer(3000, 1000) {//初始化时长3000毫秒 间隔1000毫秒执行一次回调
            @Override
            public void onTick(long millisUntilFinished) {//计时过程显示
                if (clickCleanup != null) {
                    if (silent) {
                        return;
                    }
                    // Adding 1000 before dividing rounds the seconds up. The first tick, at about
                    // 2990 ms left, gives (2990+1000)/1000 = 3, and later ticks give 2 and then 1.
                    // onFinish replaces the text instead of showing 0.
                    long time = ((millisUntilFinished + 1000) / 1000);
                    clickCleanup.setText(String.format(Locale.CHINA, StringDecoder.decode("", ""), time));
                }
            }

            @Override
            public void onFinish() {//计时完毕时触发
                if (clickCleanup != null) {

                    clickCleanup.setText(StringDecoder.decode("", ""));
                }

                // When the countdown ends, the reward ad opens without a tap; loadRewardVideo also
                // clears the timer field.
                loadRewardVideo();
            }
        };
        timer.start();//开始计时
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulling the field makes later stopTimer calls, such as the one in onDestroy, do
            // nothing.
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending onFinish from trying to show a reward ad after the
        // activity is gone.
        stopTimer();
    }

    public void startResultPage() {
        Intent intent = new Intent(AntiRubbingNetActivity.this, ResultsPageActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), wifiConnectDevice);
        startActivity(intent);
        // finish removes this screen, so pressing back on the results page does not return here.
        finish();
    }

    @Override
    public ActivityAntiRubbingNetBinding inflateBinding(LayoutInflater inflater) {
        return ActivityAntiRubbingNetBinding.inflate(inflater, null, false);
    }

    @Override
    public boolean isShowAd() {
        return true;
    }


    private void showAd() {
        // All three callbacks are empty, so the countdown started right after this call runs
        // whether the ad shows, fails or closes.
        FullScreenAdManager2.getInstance().showWithCallback(mActivity, new FullScreenAdManager2.AdCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onFail() {

            }

            @Override
            public void close() {

            }
        });
    }

    @Override
    public void init() {
        initView();
    }
}
