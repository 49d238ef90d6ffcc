// Stand-in for the ad SDK's com.kwad.sdk.utils.stats.UtilsStats: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.utils.stats;

import com.kwad.sdk.core.response.base.ResponseModel;

public class UtilsStats extends ResponseModel {
    public int failCount;
    public int successCount;
    public int totalCount;
}
