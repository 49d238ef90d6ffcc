/*
 * Bottom-sliding option sheet for a chosen TaggedItem that offers cancel, connect without a
 * password, connect with a password, or a signal check. Each option except cancel first asks
 * FullScreenAdManager2 to show an ad and acts only from the ad callback. It runs the same step on
 * close and on onFail, so a failed ad still moves the user on. That step opens ConnectPopup in
 * free mode, opens PasswordConnectPopup, or starts SignalDetectionActivity, and then this sheet
 * dismisses itself.
 */
package o0o0o0.ooo00o0.oo0o00o.popup;

import app.applist.TaggedItem;

import android.app.Activity;
import android.view.Gravity;
import android.view.animation.Animation;

import com.zenberia.rmon.R;

import ads.FullScreenAdManager2;

import app.common.ActivityNavigator;

import app.ui.util.AnimationUtils;

import o0o0o0.ooo00o0.oo0o00o.popup.base.BasePopup;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.SignalDetectionActivity;

public class ConnectOptionPopup extends BasePopup {

    /**
     * Item the user picked; it is handed unchanged to whichever follow-up popup is opened.
     */
    private TaggedItem scanResult;

    public ConnectOptionPopup(Activity activity, TaggedItem scanResult) {
        super(activity);
        this.scanResult = scanResult;
        // Listeners are wired after scanResult is set, because the click handlers read it.
        init();
    }

    private void init() {
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.freeConnect).setOnClickListener(v -> onFreeConnectClick());
        findViewById(R.id.pwdConnect).setOnClickListener(v -> onPwdConnectClick());
        findViewById(R.id.signalCheck).setOnClickListener(v -> onSignalCheckClick());
    }

    private void onFreeConnectClick() {
        // 点击免费连接（免密码）
        FullScreenAdManager2.getInstance().showWithCallback(mActivity, new FullScreenAdManager2.AdCallback() {
            @Override
            public void close() {
                // Free mode: isFreeConnect is true and the password is empty, so ConnectPopup
                // takes its ad branch instead of calling WifiUtils.connect. The next popup is
                // shown before this sheet is dismissed.
                new ConnectPopup(mActivity, true, "", scanResult).show();
                dismiss();

            }

            @Override
            public void show() {
            }

            @Override
            public void onFail() {
                // Same step as close, so a failed ad still advances the flow.
                new ConnectPopup(mActivity, true, "", scanResult).show();
                dismiss();
            }
        });
    }

    private void onPwdConnectClick() {
        // 点击输入密码连接
        FullScreenAdManager2.getInstance().showWithCallback(mActivity, new FullScreenAdManager2.AdCallback() {
            @Override
            public void close() {
                new PasswordConnectPopup(mActivity, scanResult).show();
                dismiss();
            }

            @Override
            public void show() {
            }

            @Override
            public void onFail() {
                new PasswordConnectPopup(mActivity, scanResult).show();
                dismiss();
            }
        });
    }

    private void onSignalCheckClick() {
        // 点击信号检测
        FullScreenAdManager2.getInstance().showWithCallback(mActivity, new FullScreenAdManager2.AdCallback() {
            @Override
            public void close() {
                // The activity is started without the item, so the signal check does not receive
                // scanResult.
                ActivityNavigator.startActivity(mActivity, SignalDetectionActivity.class);
                dismiss();
            }

            @Override
            public void show() {
            }

            @Override
            public void onFail() {
                ActivityNavigator.startActivity(mActivity, SignalDetectionActivity.class);
                dismiss();
            }
        });
    }

    /**
     * Slides up on show and down on dismiss, matching the bottom gravity below.
     */
    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.slideInFromBottom();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationUtils.slideOutToBottom();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_connect_options;
    }
}
