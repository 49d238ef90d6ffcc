// Stand-in for the ad SDK's landing-page activity: it logs the request.
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.log.AdLogger;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdWebViewActivityProxy {
    public static void launch(Context context, AdTemplate adTemplate) {
        AdLogger.d("AdWebViewActivityProxy", "landing page requested");
    }
}
