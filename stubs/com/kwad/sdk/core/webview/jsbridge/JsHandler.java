// Stand-in for the ad SDK's JS bridge handler interface: the page calls handleCall under the handler's key.
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.NonNull;

public interface JsHandler {
    void handleCall(String params, @NonNull JsCallback callback);

    @NonNull
    String getKey();

    void onDestroy();
}
