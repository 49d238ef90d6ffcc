// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.ApkInfoHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ApkInfoHandler {
    public static class ApkInfo extends ResponseModel {
        public String appDesc;
        public String appId;
        public String appName;
        public int appSize;
        public String company;
        public boolean hasFunctionDesc;
        public boolean hasPermission;
        public boolean hasPrivacy;
        public String icon;
        public String md5;
        public String permissionInfoUrl;
        public String pkgName;
        public int type;
        public String url;
        public String version;
        public int versionCode;
    }
}
