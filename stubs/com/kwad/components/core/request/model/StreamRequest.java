// Stand-in for the ad SDK's com.kwad.components.core.request.model.StreamRequest: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class StreamRequest {
    public static class StreamInfo extends ResponseModel {
        public int firstStreamValue;
        public int secondStreamValue;
        public int streamType;
        public int thirdStreamValue;
    }
}
