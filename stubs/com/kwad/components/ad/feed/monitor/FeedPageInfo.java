// Stand-in for the ad SDK's com.kwad.components.ad.feed.monitor.FeedPageInfo: only the fields its JSON converters in this app read and write.
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.ResponseModel;

public class FeedPageInfo {
    public static class MaterialInfo extends ResponseModel {
        public long creativeId;
        public int materialType;
        public String materialUrl;
    }
}
