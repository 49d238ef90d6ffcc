// Stand-in for the ad SDK's com.kwad.components.core.video.data.VideoPlayData: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.video.data;

public class VideoPlayData {
    // the registry's name for the model that its converter reads and writes
    public static class VideoInfo extends com.kwad.components.core.video.stats.VideoStats.VideoInfo {
    }
    // the registry's name for the model that its converter reads and writes
    public static class VideoPlayResult extends com.kwad.components.core.video.monitor.VideoPlayMonitor.VideoPlayResult {
    }
}
