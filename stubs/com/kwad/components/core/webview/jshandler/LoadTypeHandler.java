// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.LoadTypeHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class LoadTypeHandler {
    // the registry's name for the model that its converter reads and writes
    public static class LoadType extends LoadTypeHandler.Params {
    }
    public static class Params extends ResponseModel {
        public int loadType;
    }
}
