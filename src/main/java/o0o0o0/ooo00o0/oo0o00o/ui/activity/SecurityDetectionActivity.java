/*
 * Shows details of the current Wi-Fi connection behind a loading spinner: name, link speed, IP,
 * signal strength from an RSSI extra, encryption type from a string extra and MAC address. It then
 * reveals them and shows a full-screen ad. initView reads the extras, fills the views from
 * WifiManager's connection info, and starts a rotate animation. The animation's end listener swaps
 * the loading views for the result layout and calls showAd.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.zenberia.rmon.databinding.ActivitySecurityDetectionBinding;

import ads.FullScreenAdManager;

import strings.StringDecoder;

import java.util.Locale;

import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;

public class SecurityDetectionActivity extends BaseVBActivity<ActivitySecurityDetectionBinding> {

    private void initView() {
        // Defaults used when there is no intent. getStringExtra may still return null, which
        // getEncryptionType accepts.
        String encryption = "";
        int rssi = 0;
        String macAddress;
        Intent intent = getIntent();
        if (intent != null) {
            rssi = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            encryption = intent.getStringExtra(StringDecoder.decode("", ""));
        }

        binding.back.setOnClickListener(v -> onBackPressed());
        binding.title.setText(StringDecoder.decode("", ""));
        WifiManager wifi = (WifiManager) mActivity.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
        WifiInfo wifiInfo = wifi.getConnectionInfo();
        if (!TextUtils.equals(StringDecoder.decode("", ""), wifiInfo.getSSID())) {
            binding.deviceName.setText(wifiInfo.getSSID());
            binding.deviceName.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the name's space in the layout.
            binding.deviceName.setVisibility(View.INVISIBLE);
        }
        binding.connectionSpeed.setText(String.format(Locale.CHINA, StringDecoder.decode("", ""), wifiInfo.getLinkSpeed()));
        int ipAddress = wifiInfo.getIpAddress();
        // getIpAddress keeps the first octet in the lowest byte. Shifting by 0, 8, 16 and 24 and
        // masking with 0xff gives the octets in order, so 0x0101A8C0 gives 192, 168, 1, 1.
        String ip = String.format(Locale.CHINA, StringDecoder.decode("", ""), ipAddress & 0xff, ipAddress >> 8 & 0xff,
                ipAddress >> 16 & 0xff, ipAddress >> 24 & 0xff);
        binding.ipAddress.setText(ip);
        // With no extra, rssi stays 0 and the strength shows 100.
        binding.signalStrength.setText(String.format(Locale.CHINA, StringDecoder.decode("", ""), calculateSignalLevel(rssi)));
        String type = getEncryptionType(encryption);
        binding.encryptionMethod.setText(type);
        macAddress = wifiInfo.getMacAddress();
        binding.macAddress.setText(macAddress);
        binding.acceleration.playAnimation();
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        // A repeat count of 4 means five one-second turns, so the results appear about five
        // seconds after the animation starts.
        rotateAnimation.setRepeatCount(4);
        rotateAnimation.setFillAfter(true);
        // setAnimation only attaches the animation, which starts when the view is next drawn; that
        // is why the listener can still be added afterwards.
        binding.loading.setAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.constraintLayout.setVisibility(View.VISIBLE);
                binding.acceleration.pauseAnimation();
                binding.text.setVisibility(View.INVISIBLE);
                binding.loading.setVisibility(View.INVISIBLE);
                showAd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Starts from a default label and returns the label of the first substring that matches, so
     * the check order decides overlapping cases. Null or empty input keeps the default.
     */
    public String getEncryptionType(String encryption) {
        String type = StringDecoder.decode("", "");

        if (!TextUtils.isEmpty(encryption)) {
            if (encryption.contains(StringDecoder.decode("", ""))) {
                type = StringDecoder.decode("", "");
            } else if (encryption.contains(StringDecoder.decode("", ""))) {
                type = StringDecoder.decode("", "");
            } else if (encryption.contains(StringDecoder.decode("", ""))) {
                type = StringDecoder.decode("", "");
            }
        }
        return type;
    }

    @Override
    public void init() {
        setTitleBarMarginTop(binding.titleBarView);
        initView();
    }

    @Override
    public ActivitySecurityDetectionBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivitySecurityDetectionBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Maps RSSI in dBm linearly to 0–100. At or below -100 gives 0, at or above -50 gives 100, and
     * in between it doubles the distance from -100, so -70 gives 60.
     */
    public int calculateSignalLevel(int signalLevel) {
        if (signalLevel <= -100) {
            return 0;
        } else if (signalLevel < -50) {
            return (signalLevel + 100) * 2;
        } else {
            return 100;
        }
    }

    @Override
    public boolean isShowAd() {
        return true;
    }

    public void showAd() {
        FullScreenAdManager.getInstance().show(this);
    }
}
