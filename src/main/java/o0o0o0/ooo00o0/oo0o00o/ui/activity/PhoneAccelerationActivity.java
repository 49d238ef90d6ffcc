/*
 * Shows a Lottie animation and an accelerate button, then sends the user through an ad to the
 * results page. A three-second countdown starts as soon as the view is set up. A tap or the end of
 * the countdown calls watchAd, which stops the timer, and the ad's close or error opens the result
 * page.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenberia.rmon.R;
import com.zenberia.rmon.databinding.ActivityPhoneAccelerationBinding;

import ads.AdManager;

import strings.StringDecoder;

import java.util.Locale;

import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;

public class PhoneAccelerationActivity extends BaseVBActivity<ActivityPhoneAccelerationBinding> {

    private TextView accelerateInstantly;

    private CountDownTimer timer;

    private void initView() {
        setTitleBarMarginTop(binding.titleBarView);
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });
        accelerateInstantly = findViewById(R.id.accelerate_instantly);
        ((TextView) findViewById(R.id.description)).setText(StringDecoder.decode("", ""));
        accelerateInstantly.setText(StringDecoder.decode("", ""));
        ((LottieAnimationView) findViewById(R.id.acceleration)).playAnimation();

        accelerateInstantly.setOnClickListener((l) -> {
            watchAd();
        });


        // Unlike the cleanup screen, the countdown starts right away rather than after the Lottie
        // animation ends.
        startTimer(false);
    }


    private void startTimer(boolean silent) {
        // When silent is true the ticks leave the button text unchanged, but onFinish still shows
        // the ad.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (accelerateInstantly == null) return;
                if (silent) return;
                // Rounds the remaining time up: 2999 ms shows 3 and 997 ms shows 1.
                long second = (millisUntilFinished + 1000) / 1000;
                accelerateInstantly.setText(String.format(Locale.CHINA, StringDecoder.decode("", ""), second));
            }

            @Override
            public void onFinish() {
                if (accelerateInstantly != null) {
                    accelerateInstantly.setText(StringDecoder.decode("", ""));
                }
                watchAd();
            }
        };
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void watchAd() {
        // Stopping first keeps a tap from being followed by a second watchAd from onFinish.
        stopTimer();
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
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onFinish does not run after the screen is gone.
        stopTimer();
    }

    /**
     * Only one extra goes to the result page, and finish() keeps this screen off the back stack.
     */
    public void startResultPage() {
        Intent intent = new Intent(this, ResultsPageActivity.class);
        //跳转后 需要的参数
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        startActivity(intent);
        finish();
    }

    @Override
    public ActivityPhoneAccelerationBinding inflateBinding(LayoutInflater inflater) {
        return ActivityPhoneAccelerationBinding.inflate(inflater, null, false);
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public boolean isShowAd() {
        return true;
    }
}
