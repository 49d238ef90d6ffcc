/*
 * Screen that shows the app version and opens the service agreement and privacy policy URLs in a
 * web view activity. init wires the views, the back button, the version text and the title bar
 * offset, and isShowAd turns ads off here.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenberia.rmon.R;
import com.zenberia.rmon.databinding.ActivityAboutUsBinding;

import app.common.AppInfo;

import app.config.UrlConfig;

import decoder.StringDecoder;

import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;
import com.dorlarex.libui.ui.activity.LibWebViewActivity;

public class AboutUsActivity extends BaseVBActivity<ActivityAboutUsBinding> {
    private ImageView back;
    private TextView tvVersion;
    private TextView tvServiceAgreement;
    private TextView tvPrivacyPolicy;

    /**
     * init must call this first, because back and tvVersion are only assigned here and init uses
     * them right after.
     */
    private void initView() {
        back = findViewById(R.id.back);
        tvVersion = findViewById(R.id.tv_version);
        tvServiceAgreement = findViewById(R.id.tv_service_agreement);
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);

        tvServiceAgreement.setOnClickListener(v -> {
            LibWebViewActivity.start(AboutUsActivity.this, UrlConfig.AgreementUrls.getServiceAgreementUrl(), StringDecoder.decode("", ""));
        });

        tvPrivacyPolicy.setOnClickListener(v -> {
            LibWebViewActivity.start(AboutUsActivity.this, UrlConfig.AgreementUrls.getPrivacyPolicyUrl(), StringDecoder.decode("", ""));
        });
    }

    @Override
    public boolean isShowAd() {
        return false;
    }

    @Override
    public void init() {
        initView();

        back.setOnClickListener(v -> finish());

        // The version name from AppInfo for this activity is inserted into a decoded format string
        // with String.format.
        tvVersion.setText(String.format(StringDecoder.decode("", ""), AppInfo.getVersionName(mActivity)));

        // Passes the status bar layout from the view binding to the base class helper that sets
        // the title bar's top margin.
        setTitleBarMarginTop(binding.relativeLayoutStatusBar);
    }

    @Override
    public ActivityAboutUsBinding inflateBinding(LayoutInflater inflater) {
        return ActivityAboutUsBinding.inflate(inflater, null, false);
    }
}
