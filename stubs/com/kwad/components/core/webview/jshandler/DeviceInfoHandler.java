// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.DeviceInfoHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class DeviceInfoHandler {
    public static class DeviceInfo extends ResponseModel {
        public String androidId;
        public String appId;
        public String appName;
        public String appVersion;
        public String brand;
        public int density;
        public String imei;
        public String ipAddress;
        public String language;
        public String manufacturer;
        public String model;
        public int networkType;
        public int orientation;
        public int osType;
        public String osVersion;
        public int screenHeight;
        public int screenWidth;
        public int sdkType;
        public int statusBarHeight;
        public int timezoneOffset;
        public String userAgent;
    }
}
