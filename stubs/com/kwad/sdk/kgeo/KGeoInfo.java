// Stand-in for the ad SDK's com.kwad.sdk.kgeo.KGeoInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.kgeo;

import com.kwad.sdk.core.response.base.ResponseModel;

public class KGeoInfo extends ResponseModel {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
