// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.TextDataHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class TextDataHandler {
    // the registry's name for the model that its converter reads and writes
    public static class CounterData extends TextDataHandler.Counters {
    }
    public static class Counters extends ResponseModel {
        public int firstCount;
        public int secondCount;
        public int thirdCount;
    }
    public static class TextData extends ResponseModel {
        public String text;
    }
}
