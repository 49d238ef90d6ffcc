// Stand-in for the ad SDK's com.kwad.components.core.video.monitor.VideoPlayMonitor: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.video.monitor;

import com.kwad.sdk.core.response.base.ResponseModel;

public class VideoPlayMonitor {
    public static class VideoPlayResult extends ResponseModel {
        public int code;
        public long creativeId;
        public String extraData;
        public long extraId;
        public long llsid;
        public String msg;
        public String videoUrl;
    }
}
