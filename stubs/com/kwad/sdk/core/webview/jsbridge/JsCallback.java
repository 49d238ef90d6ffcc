// Stand-in for the ad SDK's JS bridge callback: hands a model back to the page.
package com.kwad.sdk.core.webview.jsbridge;

import com.kwad.sdk.core.JsonModel;

public interface JsCallback {
    void onSuccess(JsonModel data);
}
