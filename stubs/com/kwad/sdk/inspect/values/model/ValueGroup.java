// Stand-in for the ad SDK's com.kwad.sdk.inspect.values.model.ValueGroup: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.inspect.values.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ValueGroup extends ResponseModel {
}
