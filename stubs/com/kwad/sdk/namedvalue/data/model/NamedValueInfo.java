// Stand-in for the ad SDK's com.kwad.sdk.namedvalue.data.model.NamedValueInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.namedvalue.data.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class NamedValueInfo extends ResponseModel {
    public String name;
    public String value;
}
