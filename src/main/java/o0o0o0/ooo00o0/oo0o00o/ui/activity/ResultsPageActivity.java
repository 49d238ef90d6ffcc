/*
 * Fills a shared result screen according to which string extra the starting intent carries, then
 * renders a feed ad if one is queued. Each feature key selects a branch that sets the title,
 * number, suffix, description and device-name views. Most numbers come from getNum, while the
 * garbage-cleanup size and the anti-rub-net quantity come from extras. On destroy the ad container
 * is handed to NativeAdManager to hide.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import android.annotation.SuppressLint;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.zenberia.rmon.R;
import com.zenberia.rmon.databinding.ActivityResultsPageBinding;

import ads.FeedAdManager;
import ads.NativeAdManager;

import strings.StringDecoder;

import java.util.Random;

import app.common.WifiUtils;

import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;

public class ResultsPageActivity extends BaseVBActivity<ActivityResultsPageBinding> {
    /**
     * Intent extra keys. initView tests each feature key for a non-null string extra, reads the
     * size and suffix keys as the text to show, and reads ANTI_RUBBING_NET_QUANTITY as an int.
     */
    public static final String GARBAGE_CLEANUP = StringDecoder.decode("", "");
    public static final String GARBAGE_CLEANUP_SIZE = StringDecoder.decode("", "");
    public static final String GARBAGE_CLEANUP_SUFFIX = StringDecoder.decode("", "");
    public static final String NETWORK_ACCELERATION = StringDecoder.decode("", "");
    public static final String PHONE_ACCELERATION = StringDecoder.decode("", "");
    public static final String PHONE_COOLS_DOWN = StringDecoder.decode("", "");
    public static final String CONSUMPTION_DETECTION = StringDecoder.decode("", "");
    public static final String ANTI_RUBBING_NET = StringDecoder.decode("", "");
    public static final String ANTI_RUBBING_NET_QUANTITY = StringDecoder.decode("", "");
    public static final String WIDGET_CLEAN = StringDecoder.decode("", "");

    // 广告
    private FrameLayout flAd;
    /**
     * Polled from FeedAdManager in initView. It stays null when no ad is queued, and then nothing
     * is rendered.
     */
    private TTFeedAd ttFeedAd;

    /**
     * Random value from start up to end minus one, so getNum(5, 10) gives 5 to 9. Unlike the
     * version in PhoneCoolsDownActivity, it returns 50 when end is not greater than start.
     */
    public static int getNum(int start, int end) {
        if (end > start) {
            return new Random().nextInt(end - start) + start;
        }
        return 50;
    }

    @SuppressLint("")
    private void initView() {
        setTitleBarMarginTop(findViewById(R.id.titleBarView));
        TextView result_title = findViewById(R.id.result_title);
        TextView result_num = findViewById(R.id.result_num);
        TextView result_suffix = findViewById(R.id.result_suffix);
        TextView result_description = findViewById(R.id.result_description);
        TextView device_name = findViewById(R.id.device_name);
        RelativeLayout relative = findViewById(R.id.relative);
        ConstraintLayout result_layout = findViewById(R.id.result_layout);
        TextView title = findViewById(R.id.title);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // Each feature key is tested with its own if rather than else-if, so a later matching
        // branch overwrites views set by an earlier one.
        if (getIntent() != null) {
            if (getIntent().getStringExtra(GARBAGE_CLEANUP) != null) {
                String size = getIntent().getStringExtra(GARBAGE_CLEANUP_SIZE);
                String suffix = getIntent().getStringExtra(GARBAGE_CLEANUP_SUFFIX);
                // Size and suffix are shown only when a size is given; the title texts are set
                // regardless.
                if (size != null) {
                    result_num.setText(size);
                    result_suffix.setText(suffix);
                }
                title.setText(StringDecoder.decode("", ""));
                result_title.setText(StringDecoder.decode("", ""));
                result_description.setVisibility(View.GONE);
                device_name.setVisibility(View.GONE);
            }


            if (getIntent().getStringExtra(NETWORK_ACCELERATION) != null) {
                title.setText(StringDecoder.decode("", ""));
                result_suffix.setText(StringDecoder.decode("", ""));
                result_title.setText(StringDecoder.decode("", ""));
                // getNum(0, 60) yields 0 to 59.
                result_num.setText(String.valueOf(getNum(0, 60)));
                result_description.setVisibility(View.VISIBLE);

                WifiInfo wifiInfo = WifiUtils.getConnectionInfo(this);
                // The SSID is shown unless it equals the decoded comparison string; in that case
                // the device name is hidden.
                if (!TextUtils.equals(StringDecoder.decode("", ""), wifiInfo.getSSID())) {
                    device_name.setText(wifiInfo.getSSID());
                    device_name.setVisibility(View.VISIBLE);
                } else {
                    device_name.setVisibility(View.GONE);
                }
            }


            if (getIntent().getStringExtra(PHONE_ACCELERATION) != null) {
                title.setText(StringDecoder.decode("", ""));
                result_suffix.setText(StringDecoder.decode("", ""));
                // One draw feeds both the large number and the description, so they agree; for
                // example, 7 appears in both.
                int num = getNum(1, 15);
                result_title.setText(StringDecoder.decode("", ""));
                result_description.setText(StringDecoder.decode("", "") + num + StringDecoder.decode("", ""));
                result_num.setText(String.valueOf(num));
                device_name.setVisibility(View.GONE);
            }

            if (getIntent().getStringExtra(PHONE_COOLS_DOWN) != null) {
                title.setText(StringDecoder.decode("", ""));
                result_suffix.setText(StringDecoder.decode("", ""));
                result_title.setText(StringDecoder.decode("", ""));
                result_num.setText(String.valueOf(getNum(5, 10)));
                result_description.setVisibility(View.VISIBLE);
                result_description.setText(StringDecoder.decode("", ""));
                // This second setText on result_title replaces the one above, so only the later
                // text shows.
                result_title.setText(StringDecoder.decode("", ""));
                device_name.setVisibility(View.GONE);

            }
            if (getIntent().getStringExtra(CONSUMPTION_DETECTION) != null) {
                title.setText(StringDecoder.decode("", ""));
                result_suffix.setText(StringDecoder.decode("", ""));
                result_title.setText(StringDecoder.decode("", ""));
                result_num.setText(String.valueOf(getNum(5, 10)));
                result_description.setVisibility(View.VISIBLE);
                result_description.setText(StringDecoder.decode("", ""));
                result_title.setText(StringDecoder.decode("", ""));
                device_name.setVisibility(View.GONE);


            }
            if (getIntent().getStringExtra(ANTI_RUBBING_NET) != null) {
                title.setText(StringDecoder.decode("", ""));
                relative.setBackground(ContextCompat.getDrawable(ResultsPageActivity.this, R.mipmap.anti_results_page_background));
                // For this variant the number block is hidden and the page background is replaced.
                result_layout.setVisibility(View.GONE);
                // Defaults to 0 when the extra is missing. The description shows half of it by
                // integer division, so 7 gives 3.
                int quantity = getIntent().getIntExtra(ANTI_RUBBING_NET_QUANTITY, 0);
                result_description.setText(StringDecoder.decode("", "") + quantity / 2 + StringDecoder.decode("", ""));
                device_name.setText(StringDecoder.decode("", ""));
                device_name.setVisibility(View.VISIBLE);
                result_description.setVisibility(View.VISIBLE);
            }
        }

        flAd = findViewById(R.id.fl_ad);
        // 加载广告
        ttFeedAd = FeedAdManager.getInstance().pollAd(this);
        // render is called only with a polled ad, so an empty queue leaves flAd empty.
        if (ttFeedAd != null) {
            NativeAdManager.getInstance().render(FeedAdManager.getInstance().currentCodeId(), mActivity, flAd, ttFeedAd);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands flAd back to NativeAdManager, which rendered into it in initView.
        NativeAdManager.getInstance().hideAd(flAd);
    }

    @Override
    public boolean isShowAd() {
        return true;
    }

    @Override
    public ActivityResultsPageBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityResultsPageBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public void init() {
        initView();
    }
}
