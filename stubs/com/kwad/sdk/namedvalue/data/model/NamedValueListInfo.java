// Stand-in for the ad SDK's com.kwad.sdk.namedvalue.data.model.NamedValueListInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.namedvalue.data.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class NamedValueListInfo extends ResponseModel {
    public java.util.List<NamedValueInfo> values;
}
