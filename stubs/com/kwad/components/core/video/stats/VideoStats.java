// Stand-in for the ad SDK's com.kwad.components.core.video.stats.VideoStats: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.video.stats;

import com.kwad.sdk.core.response.base.ResponseModel;

public class VideoStats {
    public static class VideoInfo extends ResponseModel {
        public long createTime;
        public long creativeId;
        public String extraData;
        public long llsid;
        public long playDuration;
        public long playEndTime;
        public long playStartTime;
        public long videoDuration;
        public int videoState;
        public String videoUrl;
    }
}
