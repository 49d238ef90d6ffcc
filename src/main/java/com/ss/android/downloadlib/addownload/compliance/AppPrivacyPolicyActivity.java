/*
 * Shows a privacy policy page in a WebView for the ComplianceRecord whose id arrives in the
 * launching Intent. loadData takes the record's privacy URL, or a settings value when that is
 * empty, and the screen closes when no record is found. initViews sets up back handling and the
 * WebView settings, then installs a client. The client refuses navigation to any scheme other than
 * two accepted ones and handles loss of the render process. Finally, three named JavaScript
 * interfaces are removed and the URL is loaded.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.R;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.compliance.ComplianceRecord;
import com.ss.android.downloadlib.util.LogUtils;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;

import StringKeys.StringDecoder;

/**
 * 应用隐私协议界面,展示具体的隐私协议
 */
public class AppPrivacyPolicyActivity extends Activity {

    private ImageView backButton;
    private WebView privacyWebView;
    private String url;
    private long requestId;
    /**
     * The download id from the record, sent with each back event.
     */
    private long modelId;

    private void initViews() {
        backButton = findViewById(R.id.iv_privacy_back);
        privacyWebView = findViewById(R.id.privacy_webview);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceEvents.sendEventForDownload(StringDecoder.decode("", ""), modelId);
                finish();
            }
        });
        // JavaScript and DOM storage are on, mixed content is allowed, pages fit the screen width
        // with pinch zoom but no on-screen zoom buttons, and password saving and file access are
        // off.
        WebSettings webSettings = privacyWebView.getSettings();
        webSettings.setDefaultFontSize(16);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        privacyWebView.setWebViewClient(new WebViewClient() {
            // True when the scheme is neither accepted value. A URL with no scheme gives null,
            // which equals() never matches, so it is also refused.
            private boolean isExternalUri(Uri uri) {
                String scheme = uri.getScheme();
                return !(StringDecoder.decode("", "").equals(scheme) || StringDecoder.decode("", "").equals(scheme));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                return isExternalUri(uri);
            }

            // On API 21 and above this overload is used, and it applies the same scheme rule.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                return isExternalUri(url);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // onRenderProcessGone exists from API 26, so older versions fall back to the
                // default handling.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return super.onRenderProcessGone(view, detail);
                }
                boolean crashed = detail.didCrash();
                if (crashed) {
                    LogUtils.log(StringDecoder.decode("", ""));
                } else {
                    // 渲染进程被系统杀死，并非渲染异常导致的崩溃
                    LogUtils.log(StringDecoder.decode("", ""));
                }

                // The dead WebView is removed and destroyed, and true is returned to tell the
                // system the loss is handled, so the app process is not killed.
                if (view != null) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    parent.removeView(view);
                    view.destroy();
                }
                return true;
            }
        });
        // Failures while removing the interfaces are swallowed so that they never stop the page
        // from loading.
        removeJsInterfaces(privacyWebView);
        privacyWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The URL loads last, so the settings and the client above apply to the first page.
        privacyWebView.loadUrl(url);

    }

    @Override
    public void onBackPressed() {
        ComplianceEvents.sendEventForDownload(StringDecoder.decode("", ""), modelId);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdownloader_activity_app_privacy_policy);
        // initViews needs the url and modelId that loadData sets.
        if (loadData()) {
            initViews();
        } else {
            DownloadAppUtils.finishActivity(this);
        }
    }

    public static void start(Activity activity, long requestId) {
        Intent intent = new Intent(activity, AppPrivacyPolicyActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), requestId);
        activity.startActivity(intent);
    }

    private boolean loadData() {
        // A missing extra reads as 0, and the record lookup then decides whether the screen stays
        // open.
        requestId = getIntent().getLongExtra(StringDecoder.decode("", ""), 0L);
        ComplianceRecord record = ComplianceRecordStore.getInstance().findRecordById(requestId);
        if (record == null) {
            return false;
        }
        modelId = record.modelId;

        url = record.privacyUrl;
        // An empty or null privacy URL falls back to the settings value, and to a built-in default
        // when that settings key is absent.
        if (TextUtils.isEmpty(url)) {
            //使用动态配置url
            url = DownloadSdk.getSettings().optString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        return true;
    }

    private void removeJsInterfaces(WebView webView) {
        try {
            webView.removeJavascriptInterface(StringDecoder.decode("", ""));
            webView.removeJavascriptInterface(StringDecoder.decode("", ""));
            webView.removeJavascriptInterface(StringDecoder.decode("", ""));
        } catch (Throwable ignored) {
        }
    }
}
