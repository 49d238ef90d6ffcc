/*
 * Shows the settings screen: a persisted on/off switch, links to the about page, the privacy
 * policy, the user agreement and help, a version label, and an update entry that only shows a
 * toast. All wiring happens in init, which the base class calls once after the binding is
 * inflated.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.common.ActivityNavigator;
import app.common.AppInfo;
import app.common.PrefsStore;
import app.config.UrlConfig;
import app.ui.util.ToastUtils2;

import com.zenberia.rmon.databinding.ActivitySettingBinding;

import codec.StringDecoder;

import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;
import com.dorlarex.libui.ui.activity.LibWebViewActivity;

/**
 * 设置
 */
public class SettingActivity extends BaseVBActivity<ActivitySettingBinding> {

    /**
     * Mirror of the stored switch value; the click handler flips this field rather than reading
     * the checkbox, so the field, the preference and the view stay in step.
     */
    private boolean isOpen;

    @Override
    public void init() {
        setTitleBarMarginTop(binding.titleBarView);
        binding.back.setOnClickListener(v -> finish());

        // Defaults to true when nothing has been stored yet, so the switch starts on after a fresh
        // install.
        isOpen = PrefsStore.getBoolean(StringDecoder.decode("", ""), true);
        binding.checkbox.setChecked(isOpen);
        binding.checkbox.setOnClickListener(v -> {
            // The checkbox toggles itself on click; computing from isOpen and then calling
            // setChecked makes the saved value the single source of what is shown.
            boolean isChecked = !isOpen;
            PrefsStore.put(StringDecoder.decode("", ""), isChecked);
            binding.checkbox.setChecked(isChecked);
            isOpen = isChecked;
        });

        binding.aboutUsLayout.setOnClickListener(v -> openActivity(mActivity, AboutUsActivity.class));
        // Both agreement rows open the same web view activity with a URL from UrlConfig and a
        // decoded title string.
        binding.privacyPolicyLayout.setOnClickListener(v -> LibWebViewActivity.start(mActivity, UrlConfig.AgreementUrls.getPrivacyPolicyUrl(), StringDecoder.decode("", "")));
        binding.userServiceAgreementLayout.setOnClickListener(v -> LibWebViewActivity.start(mActivity, UrlConfig.AgreementUrls.getUserAgreementUrl(), StringDecoder.decode("", "")));

        binding.versionNumber.setText(AppInfo.getVersionName(mActivity));
        // No update check is made; tapping only shows a short toast.
        binding.checkForUpdatesLayout.setOnClickListener(v -> ToastUtils2.showToastWithDuration(StringDecoder.decode("", ""), Toast.LENGTH_SHORT));

        binding.helpAndFeedbackLayout.setOnClickListener(v -> ActivityNavigator.startActivity(mActivity, HelpAndFeedbackActivity.class));
    }

    @Override
    public ActivitySettingBinding inflateBinding(LayoutInflater inflater) {
        return ActivitySettingBinding.inflate(inflater, null, false);
    }

    /**
     * Returning false makes the base class use the default back behaviour with no full-screen ad.
     */
    @Override
    public boolean isShowAd() {
        return false;
    }
}
