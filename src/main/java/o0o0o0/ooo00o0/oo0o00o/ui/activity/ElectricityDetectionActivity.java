/*
 * Power-usage screen. A Lottie animation plays while a background thread builds a list of launcher
 * apps. When the animation ends, the list appears in a RecyclerView with a total summed from each
 * entry's priority, and a three-second countdown starts. Tapping the button or the countdown
 * finishing shows a reward ad, and when it fails or closes, ResultsPageActivity opens and this
 * screen finishes. Both getAppList calls share appInfoList: a call that finds it empty fills it,
 * and a later call reuses it and only posts the callback.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import app.applist.AppEntry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.CollectionUtils;
import com.zenberia.rmon.R;
import com.zenberia.rmon.databinding.ActivityElectricityDetectionBinding;

import ads.AdManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.common.LauncherUtils;

import decoder.StringDecoder;

import o0o0o0.ooo00o0.oo0o00o.adapter.ConsumptionAdapter;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;

/**
 * 耗电检测
 */
public class ElectricityDetectionActivity extends BaseVBActivity<ActivityElectricityDetectionBinding> {
    private List<AppEntry> appInfoList;
    private ConsumptionAdapter consumptionAdapter;
    private TextView coolDown;
    private CountDownTimer timer;
    private int repeatNum;

    /**
     * Makes seven picks with getNum(i, size) for i from 0 to 6, so pick i is a random index in [i,
     * size). A pick equal to repeatNum is skipped; repeatNum starts at 0, so index 0 is skipped if
     * it comes up first. After each add the list is re-sorted by AppEntry's natural order. With no
     * launcher apps, the list stays empty and the runnable is never run.
     */
    private void getAppList(Runnable runnable) {
        if (this.appInfoList == null || CollectionUtils.isEmpty(appInfoList)) {
            appInfoList = new ArrayList<>();
        } else {
            runOnUiThread(() -> {
                if (runnable != null) {
                    runnable.run();
                }
            });
            return;
        }
        List<AppEntry> launcherApps = LauncherUtils.getLauncherApps(mActivity);
        if (!launcherApps.isEmpty()) {
            for (int i = 0; i < 7; i++) {
                int num = getNum(i, launcherApps.size());

                if (repeatNum == num) {
                    continue;
                }
                // When i >= size, getNum returns 1, which is out of range only when there is a
                // single launcher app; this check drops that index.
                if (num < launcherApps.size()) {
                    AppEntry appInfo = launcherApps.get(num);
                    appInfoList.add(appInfo);
                    Collections.sort(appInfoList);
                }

                repeatNum = num;
            }
            runOnUiThread(() -> {
                if (runnable != null) {
                    runnable.run();
                }
            });
        }
    }

    /**
     * Returns a random int in [start, end) when end > start, otherwise 1. For example, getNum(2,
     * 5) gives 2, 3 or 4, and getNum(5, 3) gives 1.
     */
    public static int getNum(int start, int end) {
        if (end > start) {
            return new Random().nextInt(end - start) + start;
        }
        return 1;
    }

    /**
     * Sums the priority of every listed entry for the displayed total; the result is 0 when the
     * list is null or empty.
     */
    private int getTotalEle() {
        int count = 0;
        if (appInfoList != null && !appInfoList.isEmpty()) {
            for (AppEntry appInfoTemp : appInfoList) {
                count += appInfoTemp.priority;
            }
        }
        return count;
    }

    private void initView() {
        setTitleBarMarginTop(binding.titleBarView);

        // Starts loading off the UI thread, so the list may already be filled when the animation
        // ends and the later call only posts its runnable.
        new Thread(() -> getAppList(null)).start();

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());


        LottieAnimationView acceleration = findViewById(R.id.acceleration);


        // Two repeats mean three plays before onAnimationEnd fires.
        acceleration.setRepeatCount(2);
        acceleration.playAnimation();

        CardView cardView = findViewById(R.id.cardView);

        coolDown = findViewById(R.id.cool_down);

        TextView description = findViewById(R.id.description);

        description.setText(StringDecoder.decode("", ""));
        coolDown.setText(StringDecoder.decode("", ""));

        coolDown.setOnClickListener(v -> {
            watchAd();
        });

        RecyclerView consumptionRecycler = findViewById(R.id.consumption_recycler);
        LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        consumptionRecycler.setLayoutManager(layout);
        consumptionAdapter = new ConsumptionAdapter(this);
        consumptionRecycler.setAdapter(consumptionAdapter);
        acceleration.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);


                description.setVisibility(View.INVISIBLE);

                acceleration.pauseAnimation();

                // The list is read on a worker thread, while the adapter, the total text and the
                // countdown are updated in the runnable that getAppList posts to the UI thread.
                new Thread(() -> {
                    getAppList(() -> {
                        consumptionAdapter.setAppInfoList(appInfoList);
                        binding.totalEle.setText(StringDecoder.decode("", "") + getTotalEle() + StringDecoder.decode("", ""));
                        startTimer(false);
                    });
                }).start();

                cardView.setVisibility(View.VISIBLE);

                coolDown.setVisibility(View.VISIBLE);
            }
        });

    }

    private void startTimer(boolean silent) {
        timer = new CountDownTimer(3000, 1000) {//初始化时长3000毫秒 间隔1000毫秒执行一次回调
            @Override
            public void onTick(long millisUntilFinished) {//计时过程显示
                if (coolDown != null) {
                    if (silent) {
                        return;
                    }
                    // Rounds up: about 2990 ms left gives (2990+1000)/1000 = 3, then 2 and 1.
                    // onFinish replaces the text instead of showing 0.
                    long time = ((millisUntilFinished + 1000) / 1000);
                    coolDown.setText(String.format(Locale.CHINA, StringDecoder.decode("", ""), time));
                }
            }

            @Override
            public void onFinish() {//计时完毕时触发
                if (coolDown != null) {

                    coolDown.setText(StringDecoder.decode("", ""));
                }

                watchAd();
            }
        };
        timer.start();//开始计时
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void watchAd() {
        // Cancelling first keeps a running countdown from calling watchAd again while the ad is
        // up. Both fail and close lead to the results page.
        stopTimer();
        AdManager.getInstance().showRewardAd
                (StringDecoder.decode("", ""), ElectricityDetectionActivity.this, new AdManager.AdCallback() {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from opening a reward ad after the activity is destroyed.
        stopTimer();
    }

    public void startResultPage() {
        Intent intent = new Intent(ElectricityDetectionActivity.this, ResultsPageActivity.class);
        // Only one extra is sent here; no device count goes to the results page.
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isShowAd() {
        return true;
    }

    @Override
    public ActivityElectricityDetectionBinding inflateBinding(LayoutInflater inflater) {
        return ActivityElectricityDetectionBinding.inflate(inflater, null, false);
    }

    @Override
    public void init() {
        initView();
    }
}
