// Stand-in for the ad SDK's com.kwad.components.core.request.model.ImpInfo: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ImpInfo extends ResponseModel {
    public int action;
    public int adNum;
    public int adStyle;
    public String backUrl;
    public String comment;
    public long cpmBidFloor;
    public long entryScene;
    public String extraData;
    public int height;
    public long pageScene;
    public long posId;
    public String promoteId;
    public int screenOrientation;
    public String sdkExtraData;
    public long subPageScene;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;
}
