// Stand-in for the ad SDK's JS bridge context: the ad template of the page.
package com.kwad.sdk.core.webview;

import com.kwad.sdk.core.response.model.AdTemplate;

public class JsBridgeContext {
    private final AdTemplate adTemplate;

    public JsBridgeContext(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
