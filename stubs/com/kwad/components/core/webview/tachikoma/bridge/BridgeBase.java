// Stand-in for the ad SDK's base of the bridges that push data to the page: the page's call registers its callback,
// and send() hands each model to it.
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

public abstract class BridgeBase implements JsHandler {
    private JsCallback callback;

    @Override
    public void handleCall(String params, @NonNull JsCallback callback) {
        this.callback = callback;
    }

    public void send(JsonModel data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
