// Stand-in for the ad SDK's playable-ad event handler: only its listener and event model.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class PlayableEventJsHandler {
    public interface PlayableListener {
        void onPlayableEvent(JsResult result);
    }

    public static class JsResult extends ResponseModel {
    }
}
