// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.DownloadProgressHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class DownloadProgressHandler {
    // the registry's name for the model that its converter reads and writes
    public static class DownloadProgress extends DownloadProgressHandler.ProgressData {
    }
    public static class ProgressData extends ResponseModel {
        public double progress;
        public int status;
        public long totalBytes;
    }
    public static class RequestData extends ResponseModel {
        public String value;
    }
    // the registry's name for the model that its converter reads and writes
    public static class WebViewStringField extends DownloadProgressHandler.RequestData {
    }
}
