// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class WebCardVideoPositionHandler {
    public static class VideoPosition extends ResponseModel {
        public int borderRadius;
        public int height;
        public double heightWidthRation;
        public int leftMargin;
        public double leftMarginRation;
        public int topMargin;
        public double topMarginRation;
        public int width;
        public double widthRation;
        public static class KSAdJSCornerModel extends ResponseModel {
            public double bottomLeft;
            public double bottomRight;
            public double topLeft;
            public double topRight;
        }
    }
}
