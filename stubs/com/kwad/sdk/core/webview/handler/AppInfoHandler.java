// Stand-in for the ad SDK's com.kwad.sdk.core.webview.handler.AppInfoHandler: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.webview.handler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class AppInfoHandler {
    public static class AppInfo extends ResponseModel {
        public String androidId;
        public String appChannel;
        public String appId;
        public String appMarket;
        public String appName;
        public String appSignature;
        public String appVersion;
        public int batteryLevel;
        public String brand;
        public String buildId;
        public String carrier;
        public int cpuCount;
        public int density;
        public String imei;
        public String ipAddress;
        public boolean isRooted;
        public String language;
        public String locale;
        public int memoryTotal;
        public String model;
        public String networkType;
        public String oaid;
        public int osType;
        public String osVersion;
        public String packageName;
        public String romVersion;
        public int screenWidth;
        public int sdkType;
        public String sdkVersion;
        public int sdkVersionCode;
        public int storageTotal;
        public String timezone;
    }
}
