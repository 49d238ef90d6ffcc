/*
 * Centered connecting dialog that plays three spinning steps in sequence and then either connects
 * with a typed password or, in free mode, shows an ad and later switches to a not-connected view.
 * startAnim chains the three rotate animations through their end listeners, so each step starts
 * only after the previous one finishes, and the final branch runs only after step three. Two
 * layouts share the dialog: connectLayout during the steps and notConnectLayout with a close
 * button afterwards, toggled by setConnectViewShow and setNotConnectViewShow. Tapping the ad_open
 * area shows an ad whose close dismisses the dialog.
 */
package o0o0o0.ooo00o0.oo0o00o.popup;

import app.applist.TaggedItem;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.util.AnimationUtils;

import com.zenberia.rmon.R;

import event.ConnectSuccessEvent;

import app.common.WifiUtils;
import app.common.AnimationEndListener;

import StringKeys.StringDecoder;

import ads.AdManager;

import o0o0o0.ooo00o0.oo0o00o.popup.base.BasePopup;
import o0o0o0.ooo00o0.oo0o00o.rxbus.RxBus;

/**
 * 正在连接
 */
public class ConnectPopup extends BasePopup {

    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private ImageView adCloseBtn;
    /**
     * Only one of these two layouts is visible at a time.
     */
    private ConstraintLayout connectLayout,notConnectLayout;
    private TextView deviceName;
    /**
     * Chooses the branch after the third animation: true shows an ad, false uses pwd.
     */
    private boolean isFreeConnect;
    /**
     * Empty in free mode; in password mode an empty value leaves the dialog open on the connecting
     * view after the steps.
     */
    private String pwd;
    private TaggedItem scanResult;

    public ConnectPopup(Activity activity, boolean isFreeConnect, String pwd, TaggedItem scanResult) {
        super(activity);
        this.isFreeConnect = isFreeConnect;
        this.pwd = pwd;
        this.scanResult = scanResult;
        init();
    }

    private void init(){
        setOutSideDismiss(true);
        setBackPressEnable(true);
        hideKeyboardOnShow(true);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);

        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        adCloseBtn = findViewById(R.id.ad_close_btn);
        adCloseBtn.setOnClickListener(v -> dismiss());

        notConnectLayout = findViewById(R.id.not_connect_layout);
        connectLayout = findViewById(R.id.connect_layout);

        deviceName = findViewById(R.id.device_name);
        ConstraintLayout openLayout = findViewById(R.id.ad_open);

        // The item's key is shown as the device name.
        deviceName.setText(scanResult.key);

        openLayout.setOnClickListener(v -> showAd());

        // Start in the connecting state before the animations begin.
        setConnectViewShow();

        startAnim();

    }

    private void startAnim(){
        // Every step uses the same rotate settings; each later animation is created and started
        // only from the previous one's end listener.
        Animation animation = AnimationUtils.createRotateAnimation(1000, 2);
        img1.startAnimation(animation);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Step finished: swap the icon and turn the label blue, then start the next step
                // from inside this listener so the steps never overlap.
                img1.setImageResource(R.mipmap.connect_dialog_open_share);
                text1.setTextColor(getContext().getResources().getColor(R.color.color_057AEF));

                Animation animation2 = AnimationUtils.createRotateAnimation(1000, 2);
                img2.startAnimation(animation2);
                animation2.setAnimationListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation2) {
                        img2.setImageResource(R.mipmap.connect_dialog_open_share);
                        text2.setTextColor(getContext().getResources().getColor(R.color.color_057AEF));
                        Animation animation3 = AnimationUtils.createRotateAnimation(1000, 2);
                        img3.startAnimation(animation3);

                        animation3.setAnimationListener(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animation animation3) {
                                // Third step ended: branch on how the dialog was opened.
                                if (isFreeConnect){
                                    //免费连接
                                    AdManager.getInstance().showAd(StringDecoder.decode("", ""), mActivity, new AdManager.AdCallback() {
                                        @Override
                                        public void show() {

                                        }

                                        @Override
                                        public void close() {
                                            // After the ad closes, wait 3000 ms before swapping to
                                            // the not-connected view; onFail below does nothing,
                                            // so in that case the connecting view stays.
                                            new Handler().postDelayed(ConnectPopup.this::setNotConnectViewShow, 3000);
                                        }

                                        @Override
                                        public void onAdComplete() {

                                        }

                                        @Override
                                        public void onFail() {
                                        }
                                    });

                                }else {
                                    //密码连接
                                    if (!TextUtils.isEmpty(pwd)){
                                        // Only the password branch marks the third step as done.
                                        img3.setImageResource(R.mipmap.connect_dialog_open_share);
                                        text3.setTextColor(getContext().getResources().getColor(R.color.color_057AEF));

                                        // Hands the key and password to WifiUtils.connect, then
                                        // posts ConnectSuccessEvent through RxBus and closes the
                                        // dialog.
                                        WifiUtils.connect(mActivity,scanResult.key,pwd);

                                        RxBus.getInstance().post(new ConnectSuccessEvent());
                                        dismiss();
                                    }
                                }

                            }
                        });

                    }
                });
            }
        });

    }

    public void setConnectViewShow(){

        // Public and null-checked, so a call before the layouts are found does nothing.
        if (connectLayout != null && notConnectLayout != null){
            connectLayout.setVisibility(View.VISIBLE);
            notConnectLayout.setVisibility(View.GONE);
        }

    }

    public void setNotConnectViewShow(){

        if (notConnectLayout != null && connectLayout != null){
            // Also reveals the close button so the user can leave the not-connected view.
            adCloseBtn.setVisibility(View.VISIBLE);
            notConnectLayout.setVisibility(View.VISIBLE);
            connectLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Only the ad's close dismisses this dialog; show, complete and fail leave it open.
     */
    private void showAd() {
        // The first argument is a decoded key passed straight to AdManager.
        AdManager.getInstance().showAd(StringDecoder.decode("", ""), mActivity, new AdManager.AdCallback() {
            @Override
            public void show() {

            }

            @Override
            public void close() {
                dismiss();
            }

            @Override
            public void onAdComplete() {

            }

            @Override
            public void onFail() {
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_connecting;
    }
}
