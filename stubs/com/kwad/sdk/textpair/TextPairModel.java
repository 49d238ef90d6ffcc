// Stand-in for the ad SDK's com.kwad.sdk.textpair.TextPairModel: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.textpair;

import com.kwad.sdk.core.response.base.ResponseModel;

public class TextPairModel {
    public static class TextPairGroup {
        public static class TextPairInfo extends ResponseModel {
            public String first;
            public String second;
        }
    }
}
