// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.ContentHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ContentHandler {
    public static class Content extends ResponseModel {
        public String content;
    }
}
