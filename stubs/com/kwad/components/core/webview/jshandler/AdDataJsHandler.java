// Stand-in for the ad SDK's ad-data JS handler: only its model, which carries an ad response to the page.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdResultData;

public class AdDataJsHandler {
    public static class AdDataModel extends ResponseModel {
        public AdResultData adResultData;

        public AdDataModel(AdResultData adResultData) {
            this.adResultData = adResultData;
        }
    }
}
