// Stand-in for the ad SDK's com.kwad.sdk.core.request.model.StatusInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class StatusInfo extends ResponseModel {
    public java.util.List<StatusAdItem> adInfoList;
    public int firstStatus;
    public StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public int secondStatus;
    public StatusInfo.SplashAdInfo splashAdInfo;
    public static class NativeAdRequestInfo extends ResponseModel {
        public StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }
    public static class NativeAdStyleControl extends ResponseModel {
        public boolean enableShake;
    }
    public static class SplashAdInfo extends ResponseModel {
    }
    public static class SplashStyleControl extends ResponseModel {
        public boolean disableRotate;
        public boolean disableShake;
        public boolean disableSlide;
    }
}
