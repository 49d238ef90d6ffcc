// Stand-in for the ad SDK's com.kwad.sdk.scene.model.AppPackageInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.scene.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class AppPackageInfo extends ResponseModel {
    public String appIconUrl;
    public String appName;
    public String appPackage;
    public boolean downloaded;
    public int loadType;
    public String md5;
    public int packageType;
    public String packageUrl;
    public String version;
}
