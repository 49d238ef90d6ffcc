// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.IntValueHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class IntValueHandler {
    public static class IntValue extends ResponseModel {
        public int value;
    }
    // the registry's name for the model that its converter reads and writes
    public static class IntValueData extends IntValueHandler.IntValue {
    }
}
