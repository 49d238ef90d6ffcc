// Stand-in for the ad SDK's com.kwad.sdk.inspect.InspectResult: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.inspect;

import com.kwad.sdk.core.response.base.ResponseModel;

public class InspectResult extends ResponseModel {
    public static class Entry extends ResponseModel {
    }
}
