/*
 * Shows a one-shot animation with the CPU temperature, then a list of launcher apps and a
 * three-second countdown that leads to an ad and then to ResultsPageActivity. initView fills
 * appInfoList on a worker thread; when the animation ends, getAppList runs again with a callback
 * that binds the list and starts the timer. The countdown's end, a tap on the cool-down button and
 * the ad callbacks all pass through watchAd to startResultPage, and stopTimer keeps a cancelled or
 * destroyed countdown from calling watchAd.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import app.applist.AppEntry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.CollectionUtils;
import com.zenberia.rmon.R;
import com.zenberia.rmon.databinding.ActivityPhoneCoolsDownBinding;

import ads.AdManager;

import strings.StringDecoder;

import app.common.LauncherUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import o0o0o0.ooo00o0.oo0o00o.adapter.PhoneCoolsAdapter;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;

public class PhoneCoolsDownActivity extends BaseVBActivity<ActivityPhoneCoolsDownBinding> {
    private LottieAnimationView acceleration;

    private CountDownTimer timer;

    private List<AppEntry> appInfoList;

    private TextView coolDown;

    /**
     * Picks a count from 10 to 14 and shows it. The list is filled only when it is empty, so a
     * call made after a finished first call only posts the callback. The count is drawn anew on
     * each call and need not equal the list size.
     */
    private void getAppList(Runnable runnable) {
        int appNum = getNum(10, 15);
        runOnUiThread(() -> ((TextView) findViewById(R.id.text_value)).setText(appNum + StringDecoder.decode("", "")));
        if (appInfoList == null || CollectionUtils.isEmpty(appInfoList)) {
            List<AppEntry> launcherApps = LauncherUtils.getLauncherApps(this);
            // With no launcher apps nothing is added and the callback is never posted, so the list
            // is not bound and the countdown never starts.
            if (!launcherApps.isEmpty()) {
                for (int i = 0; i < appNum; i++) {
                    // Indices are drawn independently, so an app can appear twice. Once i reaches
                    // the list size, getNum falls back to 1: with 5 apps and i = 7, the app at
                    // index 1 is added again.
                    int next = getNum(i, launcherApps.size());
                    if (next < launcherApps.size()) {
                        AppEntry appEntry = launcherApps.get(next);
                        appInfoList.add(appEntry);
                    }
                }
                // Posted to the UI thread because the callback touches the adapter and starts the
                // timer.
                runOnUiThread(() -> {
                    if (runnable != null)
                        runnable.run();
                });
            }
        } else {
            runOnUiThread(() -> {
                if (runnable != null)
                    runnable.run();
            });
        }
    }

    /**
     * Returns a random value from start up to end minus one, so getNum(10, 15) gives 10 to 14.
     * When end is not greater than start it returns 1.
     */
    public static int getNum(int start, int end) {
        if (end > start) {
            return new Random().nextInt(end - start) + start;
        }
        return 1;
    }

    @SuppressLint("")
    private void initView() {
        setTitleBarMarginTop(binding.titleBarView);
        // Created before the loader thread starts, since getAppList adds to this list and
        // bindAdapter later hands it to the adapter.
        appInfoList = new ArrayList<>();
        TextView numeric_value = findViewById(R.id.numeric_value);
        coolDown = findViewById(R.id.cool_down);

        TextView decelerate = findViewById(R.id.decelerate);
        decelerate.setText(StringDecoder.decode("", ""));
        coolDown.setText(StringDecoder.decode("", ""));
        RecyclerView cool_down_Recycler = findViewById(R.id.cools_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        cool_down_Recycler.setLayoutManager(layoutManager);
        PhoneCoolsAdapter cool_down_adapter = new PhoneCoolsAdapter(this);
        cool_down_Recycler.setAdapter(cool_down_adapter);
        new Thread(() -> {
            getAppList(null);

        }).start();
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        coolDown.setOnClickListener(v -> watchAd());
        ConstraintLayout layout_not_data = findViewById(R.id.layout_not_data);
        ConstraintLayout layout_data = findViewById(R.id.layout_data);

        acceleration = findViewById(R.id.acceleration);
        // A repeat count of 0 plays the animation once, so onAnimationEnd and the second load
        // happen a single time.
        acceleration.setRepeatCount(0);
        acceleration.playAnimation();
        numeric_value.setText(String.valueOf((int) LauncherUtils.getCpuTemperature()));

        acceleration.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                acceleration.pauseAnimation();
                layout_not_data.setVisibility(View.GONE);
                layout_data.setVisibility(View.VISIBLE);
                coolDown.setVisibility(View.VISIBLE);

                // The second load also runs off the UI thread; getAppList posts bindAdapter back
                // to the UI thread.
                new Thread(() -> {
                    loadAppList(cool_down_adapter);
                }).start();
            }

            private void loadAppList(PhoneCoolsAdapter cool_down_adapter) {

                getAppList(() -> {
                    bindAdapter(cool_down_adapter);
                });

            }

                private void bindAdapter(PhoneCoolsAdapter cool_down_adapter) {

                cool_down_adapter.setAppInfoList(appInfoList);
                startTimer(false);
            }
        });
    }

    /**
     * With skipTimer true the per-second text is not updated, but onFinish still calls watchAd
     * after three seconds.
     */
    private void startTimer(boolean skipTimer) {
        timer = new CountDownTimer(3000L, 1000L) {
            public void onTick(long millisUS) {
                if (coolDown != null) {
                    if (skipTimer) {
                        return;
                    }
                    // Adds a second before dividing so truncation shows 3, 2, 1: with 1999 ms
                    // left, 2999 / 1000 gives 2.
                    long millisecond = millisUS + 1000;
                    long second = millisecond / 1000;
                    coolDown.setText(String.format(Locale.CHINA, StringDecoder.decode("", ""), second));
                }
            }

            public void onFinish() {
                if (coolDown != null) {
                    coolDown.setText(StringDecoder.decode("", ""));
                }
                watchAd();

            }
        }.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    public void watchAd() {
        // Cancels the countdown first, so a tap on the button does not lead to a second watchAd
        // when the timer would have finished.
        stopTimer();
        AdManager.getInstance().showAd(StringDecoder.decode("", ""), this, new AdManager.AdCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onError() {
                // An ad error and a closed ad both lead to the result page; show and click do
                // nothing.
                startResultPage();
            }

            @Override
            public void onClick() {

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
        // Cancelling here keeps onFinish from calling watchAd on a destroyed activity.
        stopTimer();
    }

    public void startResultPage() {
        Intent intent = new Intent(PhoneCoolsDownActivity.this, ResultsPageActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        startActivity(intent);

        // Sets result code 101 for a caller that started this activity for a result, then finishes
        // so Back does not return here.
        setResult(101);
        finish();
    }

    @Override
    public boolean isShowAd() {
        return true;
    }

    @Override
    public ActivityPhoneCoolsDownBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityPhoneCoolsDownBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public void init() {
        initView();
    }
}
