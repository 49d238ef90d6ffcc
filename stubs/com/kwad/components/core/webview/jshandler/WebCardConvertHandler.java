// Stand-in for the ad SDK's web card conversion handler (app download or deep link): an action fills its log and
// reports that it did not convert.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.params.AdLogParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONObject;

public class WebCardConvertHandler implements JsHandler {
    protected JsBridgeContext bridgeContext;

    public WebCardConvertHandler(JsBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void handleCall(String params, @NonNull JsCallback callback) {
        handleAction(new ActionParams(params));
    }

    public void handleAction(@NonNull ActionParams clientParams) {
        AdLogParams logParams = new AdLogParams();
        fillLog(logParams);
        // This always reports a failed conversion with a null result JSON. The SDK's handler
        // instead carries out the conversion the page asks for and reports the real outcome.
        onConvertResult(false, bridgeContext != null ? bridgeContext.getAdTemplate() : null, null, logParams);
    }

    public void fillLog(@NonNull AdLogParams logParams) {
    }

    public void onConvertResult(boolean invokeResult, AdTemplate adTemplate, @Nullable JSONObject resultJson,
                                @Nullable AdLogParams clientParams) {
    }

    @NonNull
    @Override
    public String getKey() {
        return "convert";
    }

    @Override
    public void onDestroy() {
    }

    /** The page's action: its type, and its data as JSON text. */
    public static class ActionParams {
        private final int actionType;
        private final String dataJson;

        public ActionParams(String json) {
            JSONObject object = null;
            try {
                object = new JSONObject(json);
            } catch (Exception ignored) {
            }
            actionType = object != null ? object.optInt("actionType") : 0;
            dataJson = object != null ? object.optString("data") : "";
        }

        public int getActionType() {
            return actionType;
        }

        public String getDataJson() {
            return dataJson;
        }
    }
}
