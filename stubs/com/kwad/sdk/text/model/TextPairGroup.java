// Stand-in for the ad SDK's com.kwad.sdk.text.model.TextPairGroup: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.text.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class TextPairGroup extends ResponseModel {
    // the registry's name for the model that its converter reads and writes
    public static class TextPairInfo extends com.kwad.sdk.textpair.TextPairModel.TextPairGroup.TextPairInfo {
    }
}
