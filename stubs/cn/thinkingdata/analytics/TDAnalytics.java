// Stand-in for ThinkingData's analytics SDK entry (cn.thinkingdata:thinkingdatasdk, not served): an analytics
// service, not rebuilt. It keeps the tracking status it is set to.
package cn.thinkingdata.analytics;

public class TDAnalytics {

    public enum TDTrackStatus {
        PAUSE,
        NORMAL
    }

    public static TDTrackStatus trackStatus = TDTrackStatus.NORMAL;

    public static void setTrackStatus(TDTrackStatus status) {
        trackStatus = status;
    }
}
