/*
 * Runs the welcome screen: it first makes sure the privacy agreement is accepted (stored flag,
 * automatic acceptance, or a popup whose acceptance arrives as an AgreeEvent on RxBus), then calls
 * start(). start() runs a 30-second progress bar and then either shows a full-screen ad or, in
 * audit mode, waits for the attribution request before finishing the bar quickly. Ad close, ad
 * load failure and animation end all lead to openActivity(), which sets the shared fragment, opens
 * AuditMainActivity and finishes this screen.
 */
package com.zenberia.rmon.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorlarex.libui.ui.activity.AuditMainActivity;
import com.dorlarex.libui.utils.FragmentNavigator;
import com.gyf.immersionbar.ImmersionBar;
import com.zenberia.rmon.App;
import com.zenberia.rmon.R;
import com.zenberia.rmon.base.BaseActivity;
import com.zenberia.rmon.popup.AgreementPopup;

import g5.AgreeEvent;

import h4.StringDecoder;

import java.util.concurrent.TimeUnit;

import o0o0o0.ooo00o0.oo0o00o.rxbus.RxBus;
import o0o0o0.ooo00o0.oo0o00o.ui.fragment.HomeFragment;

import app.config.AnalyticsInit;
import app.config.ConfigHelper;

import app.ads.FullScreenAdManager;

import app.common.PrefsStore;

/**
 * @desc 欢迎页
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * Its width is set on each animator update, growing from 0 up to the width of mProgressLayout,
     * which is the full-bar target.
     */
    private View mProgress;
    private View mWelcomeView;
    private LinearLayout mProgressLayout;
    /**
     * Static, so it can outlive this activity instance; every place that dismisses it also sets it
     * to null so a later dismiss does not run on a stale popup.
     */
    public static AgreementPopup agreementPopup;

    /**
     * Created only inside the runnable posted by startProgress, so it stays null until the layout
     * has run that runnable; showFullScreenAd and onDestroy check for null for this reason.
     */
    private ValueAnimator mValueAnimator;


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mProgressLayout = findViewById(R.id.progressLayout);
        mProgress = findViewById(R.id.progress);
        mWelcomeView = findViewById(R.id.welcomeView);

        //隐私政策弹窗
        RxBus.getInstance().subscribe(this, AgreeEvent.class, agreeEvent -> {
            //监听协议选择事件
            PrefsStore.put(StringDecoder.decode("", ""), Boolean.TRUE);
            // The consent flag has just been stored as true; the popup is dismissed and cleared
            // before start() so it does not stay over the progress screen.
            if (agreementPopup != null) {
                agreementPopup.dismiss();
                agreementPopup = null;
            }
            //直接启动主界面
            start();
        });

        /*
        判断协议是否已经同意过
         */
        boolean agreed = PrefsStore.getBoolean(StringDecoder.decode("", ""), false);
        // Same key that the AgreeEvent handler and the autoAgree branch write, so once accepted,
        // later launches skip the popup.
        if (agreed) {
            start();
        } else {
            // With automatic acceptance the flag is stored and start() runs at once, so no popup
            // or AgreeEvent is involved.
            if (App.autoAgree) {
                PrefsStore.put(StringDecoder.decode("", ""), Boolean.TRUE);
                if (agreementPopup != null) {
                    agreementPopup.dismiss();
                    agreementPopup = null;
                }
                start();
            } else {
                // The callback runs analytics setup and App.initAfterAgreement; when it fires is
                // decided by AgreementPopup.
                agreementPopup = new AgreementPopup(mActivity, () -> {
                    AnalyticsInit.initAnalytics(mActivity);
                    App.initAfterAgreement();
                });

                agreementPopup.show();
            }
        }
    }

    private int computeCheckCode(String $android_id) {
        int $checkCode = 0;
        for ($checkCode = 0; $checkCode < 1; $checkCode++) {
            StringDecoder.decode("", "");
        }
        $checkCode = 0;
        String $generator = StringDecoder.decode("", "");
        String $token = StringDecoder.decode("", "");
        try {
            Thread.sleep(4125 + 555);
        } catch (Exception e) {
        }
        String $code = StringDecoder.decode("", "");
        String $buffer = StringDecoder.decode("", "");
        long $now = System.currentTimeMillis() % 32423423L;
        for (; $checkCode < 1; $checkCode++) {
            StringDecoder.decode("", "");
        }
        return 22345;
    }

    private void runTimedCheck(String $android_id) {
        String $generator = StringDecoder.decode("", "");
        long $now = System.currentTimeMillis() % 2;
        try {
            Thread.sleep(9489 + 1130);
        } catch (Exception e) {
        }
        for (int $checkCode = 0; $checkCode < 1; $checkCode++) {
            StringDecoder.decode("", "");
        }
    }

    private String timedLookup(String $android_id, String $checkValue) {
        try {
            Thread.sleep(9057L);
        } catch (Exception e) {
        }
        long $now = System.currentTimeMillis() % 2;
        String $generator = StringDecoder.decode("", "");
        long $next = System.currentTimeMillis() % 2;
        String $row = StringDecoder.decode("", "");
        long $last = System.currentTimeMillis() % 2;
        try {
            Thread.sleep(30000 + 10000 + 258);
        } catch (Exception e) {
        }
        long $end = System.currentTimeMillis() % 32423423L;
        return StringDecoder.decode("", "");
    }

    private void showFullScreenAd() {
        // Resumes the bar in case an earlier ad show paused it. When reached from init, the
        // animator has not been built yet, so this step is skipped.
        if (null != mValueAnimator) {
            mValueAnimator.resume();
        }

        FullScreenAdManager.getInstance().showOrLoad(this, new FullScreenAdManager.AdEventCallback() {
            @Override
            public void show() {
                //显示全屏广告
                if (null != mValueAnimator) {
                    // Pausing keeps the 30-second bar from ending, and so calling openActivity,
                    // while the ad is on screen.
                    mValueAnimator.pause();
                }
            }

            @Override
            public void close() {
                //关闭全屏广告
                openActivity();
            }

            @Override
            public void onLoadError() {
                //全屏广告加载失败
                openActivity();
            }
        });
    }

    private void openActivity() {
        // Both an ad callback and onAnimationEnd can reach here; the first call finishes the
        // activity, so the second sees isFinishing() and returns without opening a second screen.
        if (mActivity.isFinishing()) return;

        // The fragment stored here is the one AuditMainActivity gets through FragmentNavigator:
        // none in audit mode, a new HomeFragment otherwise.
        if (ConfigHelper.INSTANCE.isAuditMode()) {
            FragmentNavigator.Companion.setSharedFragment(null);
        } else {
            HomeFragment fragment = new HomeFragment();
            FragmentNavigator.Companion.setSharedFragment(fragment);
        }

        openActivity(mActivity, AuditMainActivity.class);
        finish();
    }

    private void start() {
        // The bar always starts first. The empty runnable means nothing extra runs once the
        // animator is started.
        startProgress(() -> {
        });

        if (!ConfigHelper.INSTANCE.isAuditMode()) {
            handleAscribeResult();
        } else {
            // In audit mode the next step waits for the attribution response; otherwise it runs
            // right away.
            App.requestAttribution(response -> handleAscribeResult());
        }
    }

    private void handleAscribeResult() {
        if (ConfigHelper.INSTANCE.isAuditMode()) {

            // Posted after startProgress's runnable on the same view, so it runs after the
            // animator exists.
            mProgressLayout.post(() -> {
                // Reuses the running animator so the bar moves from its current width to full in
                // 500 ms. For example, at 120 of 360 px it covers the last 240 px, and
                // onAnimationEnd then opens the next screen.
                mValueAnimator.setFloatValues(mProgress.getWidth(), mProgressLayout.getWidth());
                mValueAnimator.setDuration(500);
                mValueAnimator.start();
            });
        } else {
            showFullScreenAd();
        }
    }

    private void startProgress(Runnable runnable) {
        // Posting waits until the layout has been measured, so getWidth() returns the real full
        // width instead of 0.
        mProgressLayout.post(() -> {
            int progressMaxWidth = mProgressLayout.getWidth();
            ViewGroup.LayoutParams params = mProgress.getLayoutParams();

            mValueAnimator = ValueAnimator.ofFloat(0, progressMaxWidth);
            // Thirty seconds is the longest the welcome screen waits; if no ad callback arrives,
            // onAnimationEnd still moves on.
            mValueAnimator.setDuration(TimeUnit.SECONDS.toMillis(30));
            mValueAnimator.addUpdateListener(animation -> mActivity.runOnUiThread(() -> {
                // The animated float is turned into a whole-pixel width. For example, 180.7 gives
                // 180, which is then applied through setLayoutParams.
                params.width = (int) Float.parseFloat(animation.getAnimatedValue().toString());
                mProgress.setLayoutParams(params);
            }));

            mValueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // This is the only way the bar itself leaves the screen; the early path sets a
                    // 500 ms duration so it gets here sooner.
                    openActivity();
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });
            mValueAnimator.start();

            runnable.run();
        });
    }

    @Override
    public void onBackPressed() {
        // 欢迎页屏蔽返回键
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listeners stops an animation that ends after destroy from calling
        // openActivity on a dead activity.
        if (null != mValueAnimator) {
            mValueAnimator.removeAllListeners();
        }

        // The popup is static, so it is dismissed and cleared here, or it would stay attached to
        // the destroyed window.
        if (null != agreementPopup && agreementPopup.isShowing()) {
            agreementPopup.dismiss();
            agreementPopup = null;
        }
    }
}
