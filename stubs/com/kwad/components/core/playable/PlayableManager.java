// Stand-in for the ad SDK's playable-ad manager: the listeners of its events.
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.PlayableEventJsHandler;

import java.util.ArrayList;
import java.util.List;

public class PlayableManager {
    private final List<PlayableEventJsHandler.PlayableListener> listeners = new ArrayList<>();

    public void addListener(PlayableEventJsHandler.PlayableListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayableEventJsHandler.PlayableListener listener) {
        listeners.remove(listener);
    }

}
