/*
 * Centered, 312dp-wide prompt that touching outside does not close, with a 3-second countdown
 * after which it tries to show an ad. watchAd, reached from the countdown's end or the openAd
 * button, stops the timer and shows the AdManager ad if it is ready; closing that ad dismisses the
 * prompt and starts PhoneAccelerationActivity. If no ad is ready, a new silent countdown runs and
 * calls watchAd again when it ends, repeating until an ad is ready or the prompt is dismissed. The
 * close button shows a FullScreenAdManager ad with a null callback and dismisses.
 */
package o0o0o0.ooo00o0.oo0o00o.popup;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenberia.rmon.R;

import ads.AdManager;
import ads.FullScreenAdManager;

import java.util.Locale;

import app.common.ActivityNavigator;
import graphics.util.DimensionConverter;

import StringKeys.StringDecoder;

import o0o0o0.ooo00o0.oo0o00o.popup.base.BasePopup;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.PhoneAccelerationActivity;

/**
 * 手机风险提示框
 */
public class RiskPopup extends BasePopup {

    /**
     * Holds the current countdown; stopTimer cancels and clears it, and onDismiss calls stopTimer
     * so no countdown outlives the popup.
     */
    private CountDownTimer timer;
    private TextView textView;

    public RiskPopup(Activity activity) {
        super(activity);
        init();
    }

    private void init() {
        setWidth((int) DimensionConverter.convert(312.0F, TypedValue.COMPLEX_UNIT_DIP));
        findViewById(R.id.close).setOnClickListener(v -> {
            FullScreenAdManager.getInstance().showAd(mActivity, null);
            dismiss();
        });
        textView = findViewById(R.id.countdown);
        findViewById(R.id.openAd).setOnClickListener(v -> watchAd());
        setOutSideDismiss(false);
        startTimer(false);
    }

    private void startTimer(boolean noAd) {
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (textView != null) {
                    // Silent retry: ticks leave the text untouched.
                    if(noAd){
                        return;
                    }
                    // Rounds up to whole seconds, e.g. 2999 ms left gives (2999+1000)/1000 = 3,
                    // and 1999 ms gives 2.
                    long seconds = (millisUntilFinished + 1000) / 1000;
                    textView.setText(String.format(Locale.CHINA, StringDecoder.decode("", ""), seconds));
                }
            }

            @Override
            public void onFinish() {
                // watchAd stops this timer and may start a silent retry, and then the countdown
                // text is hidden.
                watchAd();
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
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

    private void watchAd() {
        // Stopped first so that tapping openAd during the countdown does not also trigger onFinish
        // later.
        stopTimer();
        if(AdManager.getInstance().isAdReady()){
            AdManager.getInstance().showAd(StringDecoder.decode("", ""), mActivity, new AdManager.AdCallback() {
                @Override
                public void show() {

                }

                @Override
                public void close() {
                    dismiss();
                    ActivityNavigator.startActivity(mActivity, PhoneAccelerationActivity.class);
                }

                @Override
                public void onAdComplete() {

                }

                @Override
                public void onFail() {
                }
            });
        }else{
            startTimer(true);
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        stopTimer();
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_risk;
    }
}
