/*
 * Plays a four-step connection animation, then shows an ad and opens the results page. initView
 * shows the Wi-Fi SSID unless it equals a fixed string and starts a Lottie animation. It then
 * builds four rotate animations that run one after another: each end handler swaps its icon's
 * background and starts the next animation on the next icon. The last end handler calls watchAd,
 * whose error and close callbacks both open the result page.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenberia.rmon.R;
import com.zenberia.rmon.databinding.ActivityNetworkAccelerationBinding;

import ads.AdManager;

import app.common.WifiUtils;

import strings.StringDecoder;

import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;

public class NetworkAccelerationActivity extends BaseVBActivity<ActivityNetworkAccelerationBinding> {

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView() {
        setTitleBarMarginTop(binding.titleBarView);
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });

        ((LottieAnimationView) findViewById(R.id.acceleration)).playAnimation();
        TextView deviceName = findViewById(R.id.device_name);
        WifiInfo wifiInfo = WifiUtils.getWifiInfo(this);
        // The SSID is shown unless it matches the fixed string. INVISIBLE hides the view but keeps
        // its space in the layout.
        if (!TextUtils.equals(StringDecoder.decode("", ""), wifiInfo.getSSID())) {
            deviceName.setText(wifiInfo.getSSID());
            deviceName.setVisibility(View.VISIBLE);
        } else {
            deviceName.setVisibility(View.INVISIBLE);
        }

        final ImageView loading1 = findViewById(R.id.loading1);
        final ImageView loading2 = findViewById(R.id.loading2);
        final ImageView loading3 = findViewById(R.id.loading3);
        final ImageView loading4 = findViewById(R.id.loading4);

        // A full turn around the view's centre. 300 ms with 2 repeats gives three turns, about 900
        // ms per icon and roughly 3.6 s for all four.
        RotateAnimation animationA = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationA.setDuration(300);// 设置动画持续时间
        animationA.setRepeatCount(2);// 设置重复次数
        animationA.setFillAfter(true);// 动画持续时间结束后的状态是否是动画最后一帧保持住
        // Only the first animation is attached here. Each later one is attached and started from
        // the previous end handler, so they run strictly in order.
        loading1.setAnimation(animationA);

        RotateAnimation animationB = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationB.setDuration(300);
        animationB.setRepeatCount(2);
        animationB.setFillAfter(true);

        RotateAnimation animationC = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationC.setDuration(300);
        animationC.setRepeatCount(2);
        animationC.setFillAfter(true);

        RotateAnimation animationD = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationD.setDuration(300);
        animationD.setRepeatCount(2);
        animationD.setFillAfter(true);

        animationA.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When an icon's spins end, its background changes before the next icon starts
                // turning.
                loading1.setBackground(getResources().getDrawable(R.mipmap.connect_dialog_open_share));
                loading2.setAnimation(animationB);
                loading2.startAnimation(animationB);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationB.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loading2.setBackground(getResources().getDrawable(R.mipmap.connect_dialog_open_share));
                loading3.setAnimation(animationC);
                loading3.startAnimation(animationC);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationC.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loading3.setBackground(getResources().getDrawable(R.mipmap.connect_dialog_open_share));
                loading4.setAnimation(animationD);
                loading4.startAnimation(animationD);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationD.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The last icon finishing is what triggers the ad. This screen has no countdown,
                // so the ad always follows the animation chain.
                loading4.setBackground(getResources().getDrawable(R.mipmap.connect_dialog_open_share));
                //完成动画
                watchAd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * Passes a single extra, unlike the cleanup screen, and finishes so back does not return here.
     */
    public void startResultPage() {
        Intent intent = new Intent(this, ResultsPageActivity.class);
        //跳转后 需要的参数
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        startActivity(intent);
        finish();
    }

    @Override
    public ActivityNetworkAccelerationBinding inflateBinding(LayoutInflater inflater) {
        return ActivityNetworkAccelerationBinding.inflate(inflater, null, false);
    }

    @Override
    public void init() {
        initView();

    }

    public void watchAd() {
        // Both error and close call startResultPage, so the result page opens whether or not an ad
        // appeared; onLoad and show do nothing.
        AdManager.getInstance().showAd(StringDecoder.decode("", ""), this, new AdManager.AdCallback() {
            @Override
            public void onLoad() {

            }

            @Override
            public void show() {

            }

            @Override
            public void onError() {
                startResultPage();
            }

            @Override
            public void close() {
                startResultPage();
            }
        });
    }

    @Override
    public boolean isShowAd() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
