// Stand-in for the ad SDK's com.kwad.sdk.scene.model.SceneInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.scene.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class SceneInfo extends ResponseModel {
    public java.util.List<AppPackageInfo> appPackageInfos;
    public String sceneId;
}
