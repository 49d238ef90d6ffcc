// Stand-in for the ad SDK's ad-info helper: the URL of the ad's first template.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;

public final class AdInfoHelper {
    public static String getTemplateUrl(AdInfo adInfo) {
        if (adInfo == null || adInfo.matrixTemplateList == null || adInfo.matrixTemplateList.isEmpty()) {
            return null;
        }
        return adInfo.matrixTemplateList.get(0).templateUrl;
    }
}
