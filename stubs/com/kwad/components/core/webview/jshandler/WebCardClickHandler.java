// Stand-in for the ad SDK's web card click handler: a click fills the launch options of its conversion (app download or
// deep link) and ends there; closing the page tells the listeners.
package com.kwad.components.core.webview.jshandler;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.kwad.components.core.convert.launch.ConvertHelper;
import com.kwad.components.core.convert.launch.ConvertLauncher;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import com.kwad.sdk.core.webview.page.listener.WebCardPageListener;
import com.kwad.sdk.core.webview.page.model.WebCardActionParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor drops its interceptor argument, and handleCall never answers the page's
 * callback: a click only builds empty launch options and stops. The SDK's handler goes on to start
 * the ad's download or deep link.
 */
public class WebCardClickHandler implements JsHandler {
    protected JsBridgeContext bridgeContext;
    private WebCardPageListener pageListener;
    private DialogInterface.OnDismissListener dismissListener;

    public WebCardClickHandler(JsBridgeContext bridgeContext, ConvertHelper interceptor, WebCardPageListener pageListener,
                               DialogInterface.OnDismissListener dismissListener) {
        this.bridgeContext = bridgeContext;
        this.pageListener = pageListener;
        this.dismissListener = dismissListener;
    }

    @Override
    public void handleCall(String params, @NonNull JsCallback callback) {
        WebCardActionParams actionParams = new WebCardActionParams();
        try {
            actionParams.parseJson(new JSONObject(params));
        } catch (JSONException ignored) {
        }
        fillAdLog(new ConvertLauncher.Options(), actionParams, bridgeContext != null ? bridgeContext.getAdTemplate() : null);
    }

    public ConvertLauncher.Options fillAdLog(ConvertLauncher.Options logDetail, WebCardActionParams params,
                                             AdTemplate adTemplate) {
        return logDetail;
    }

    public void onPageClose() {
        if (pageListener != null) {
            pageListener.onPageClose();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return "clickAction";
    }

    @Override
    public void onDestroy() {
        pageListener = null;
        dismissListener = null;
    }
}
