/*
 * Reads the cache size text from CacheUtils, counts it up on screen, then sends the user through
 * an ad to the results page. initView reads the widget flag, plays a Lottie animation and starts
 * the counting animator alongside it. When Lottie ends, the button appears and a three-second
 * countdown begins. A tap or the end of the countdown calls watchAd, which stops the timer. When
 * the ad closes or fails, startResultPage clears the cache and passes on the size and unit last
 * shown. totalCacheSize and suffix are shared between the counter and that hand-off.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenberia.rmon.R;
import com.zenberia.rmon.databinding.ActivityGarbageCleanupBinding;

import ads.AdManager;

import com.dorlarex.libui.utils.CacheUtils;

import format.ExceptionFormat;

import strings.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;

public class GarbageCleanupActivity extends BaseVBActivity<ActivityGarbageCleanupBinding> {

    private static final String TAG = StringDecoder.decode("", "");


    /**
     * 数量文本
     */
    private TextView numText;
    /**
     * 后缀文本
     */
    private TextView suffix;

    /**
     * 总大小缓存
     */
    private String totalCacheSize;
    /**
     * Countdown started after the Lottie animation ends; stopTimer sets it back to null, so
     * cancelling twice is harmless.
     */
    private CountDownTimer timer;

    private TextView cleanUpNow;

    private String pageSourceAttribute;

    /**
     * Read from the launching intent, false when the extra is absent, and handed unchanged to the
     * result page.
     */
    private boolean widgetClean;


    private void initView() {
        setTitleBarMarginTop(binding.titleBarView);
        Intent intent = getIntent();
        if (intent != null) {
            widgetClean = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
        }
        numText = findViewById(R.id.num);
        suffix = findViewById(R.id.suffix);
        cleanUpNow = findViewById(R.id.clean_up_now);
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });

        LottieAnimationView lottieAnimationView = findViewById(R.id.acceleration);
        lottieAnimationView.playAnimation();
        // A repeat count of 2 means three plays before onAnimationEnd runs.
        lottieAnimationView.setRepeatCount(2);
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cleanUpNow.setVisibility(View.VISIBLE);
                // The button only becomes visible here, and the countdown only starts here, so an
                // untapped button still leads to the ad three seconds later.
                startTimer(false);
            }
        });

        // Starts the size counter now, so it runs alongside the Lottie animation rather than after
        // it.
        setResultNum();

        cleanUpNow.setOnClickListener((l) -> {
            watchAd();
        });
    }

    /**
     * 设置要显示的垃圾结果
     *
     * @param results 垃圾大小数值
     */
    @SuppressLint("")
    private void setGarbageResults(String results) {
        // Formats one animator frame. Values up to 1024 are shown raw. Above that, the value is
        // split by 1024 into whole units and a remainder, parsed into a BigDecimal and rounded
        // with fewer decimals as the whole part grows. Example: 5000 gives 4 units and remainder
        // 904, kept to 2 decimals.
        int md = 1024;
        if (Integer.parseInt(results) > md) {
            int singleResult;
            BigDecimal largeSize = null;
            singleResult = Integer.parseInt(results) / md;
            int residue = Integer.parseInt(results) % md;
            BigDecimal needNumber = new BigDecimal(ExceptionFormat.format("", "", androidx.constraintlayout.widget.a_2.a(singleResult), residue));
            BigDecimal roundedSize = needNumber.setScale(2, RoundingMode.HALF_DOWN);
            // The ranges overlap at 100: that value first gets 1 decimal, then the next check sets
            // 0. Example: 150000 / 1024 = 146, shown with no decimals.
            if (singleResult >= 10 && singleResult <= 100) {
                roundedSize = needNumber.setScale(1, RoundingMode.HALF_DOWN);
            }
            int thousand = 0;
            if (singleResult >= 100 && singleResult <= 1000) {
                roundedSize = needNumber.setScale(0, RoundingMode.HALF_DOWN);
            }
            suffix.setText(StringDecoder.decode("", ""));

            // From 1000 whole units (values of at least 1024000) the units are divided by 1024
            // again and a second suffix replaces the first. Example: 2097152 gives 2048 units and
            // thousand = 2, kept to 2 decimals.
            if (singleResult >= 1000) {
                thousand = singleResult / md;
                largeSize = new BigDecimal(ExceptionFormat.format("", "", androidx.constraintlayout.widget.a_2.a(thousand), singleResult));
                roundedSize = largeSize.setScale(2, RoundingMode.HALF_DOWN);
                suffix.setText(StringDecoder.decode("", ""));
            }
            // thousand can only reach 10 inside the branch above, so largeSize is always set when
            // this runs; it then keeps 1 decimal.
            if (thousand >= 10) {
                roundedSize = largeSize.setScale(1, RoundingMode.HALF_DOWN);
            }

            // Each frame above 1024 overwrites totalCacheSize with the rounded text, which is what
            // the result page receives. If the count never exceeds 1024, it keeps the raw text
            // stored in setResultNum.
            totalCacheSize = roundedSize.toString();
            numText.setText(totalCacheSize);
        } else {
            numText.setText(results);
            suffix.setText(StringDecoder.decode("", ""));
        }

    }

    @SuppressLint("")
    private void setResultNum() {
        try {
            // The size text is stored first and must parse as an int. If it does not, or anything
            // else throws, the catch skips the animation and the number views keep their layout
            // text.
            int num = Integer.parseInt(totalCacheSize = CacheUtils.getCacheSizeText(this));
            ValueAnimator animator = ValueAnimator.ofInt(0, num);
            // Counts from 0 to num over six seconds, formatting every frame through
            // setGarbageResults.
            animator.setDuration(6000);
            animator.addUpdateListener(valueAnimator -> {
                setGarbageResults(valueAnimator.getAnimatedValue().toString());
            });
            animator.start();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    private void startTimer(boolean silent) {
        // Three seconds with one-second ticks. When silent is true the ticks leave the button text
        // alone, but onFinish still calls watchAd.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (cleanUpNow == null) return;
                if (silent) return;
                // Adding a second makes integer division round the remaining time up, e.g. 2999 ms
                // shows 3 and 997 ms shows 1.
                long second = (millisUntilFinished + 1000) / 1000;
                cleanUpNow.setText(String.format(Locale.CHINA, StringDecoder.decode("", ""), second));
            }

            @Override
            public void onFinish() {
                if (cleanUpNow != null) {
                    cleanUpNow.setText(StringDecoder.decode("", ""));
                }
                // Reaching zero shows the ad exactly as a tap on the button would.
                watchAd();
            }
        };
        timer.start();
    }

    private void stopTimer() {
        // Cancelling keeps onFinish from firing, and clearing the field makes a later call do
        // nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void watchAd() {
        //停止计时
        stopTimer();
        // Stopping the timer first keeps a tap during the countdown from being followed by a
        // second watchAd from onFinish. Both an ad error and the ad closing lead on to the result
        // page; onLoad and show do nothing.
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
        // Stops the countdown so onFinish cannot show an ad or start a page after the activity is
        // destroyed.
        stopTimer();
    }

    public void startResultPage() {
        // 清理缓存
        CacheUtils.clearCache(this);
        // The extras carry the values last shown on this page. finish() removes this screen so
        // back does not return to it.
        Intent intent = new Intent(this, ResultsPageActivity.class);
        //跳转后 需要的参数
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), totalCacheSize);
        intent.putExtra(StringDecoder.decode("", ""), suffix.getText().toString());
        intent.putExtra(StringDecoder.decode("", ""), widgetClean);
        startActivity(intent);
        finish();
    }

    @Override
    public ActivityGarbageCleanupBinding inflateBinding(LayoutInflater inflater) {
        return ActivityGarbageCleanupBinding.inflate(inflater, null, false);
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
