// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.KeyValueHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class KeyValueHandler {
    // the registry's name for the model that its converter reads and writes
    public static class KeyValueData extends KeyValueHandler.KeyValueInfo {
    }
    public static class KeyValueInfo extends ResponseModel {
        public String key;
        public String value;
    }
}
