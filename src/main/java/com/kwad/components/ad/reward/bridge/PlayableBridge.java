/*
 * Relays playable events to the script side. It registers itself with the presenter's
 * PlayableManager at construction, sends each JsResult it receives through BridgeBase, and
 * unregisters in onDestroy.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.playable.PlayableManager;
import com.kwad.components.core.webview.jshandler.PlayableEventJsHandler;
import com.kwad.components.core.webview.tachikoma.bridge.BridgeBase;

import strings.StringDecoder;

public final class PlayableBridge extends BridgeBase implements PlayableEventJsHandler.PlayableListener {
	@Nullable
	private PlayableManager playable;
	
	public PlayableBridge(RewardPresenter presenter) {
		// The presenter must be non-null; if its manager is null, no events will arrive.
		this.playable = presenter.playableManager;
		if (playable != null) {
			playable.addListener(this);
		}
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (this.playable != null) {
			playable.removeListener(this);
			// Clearing the field makes a second onDestroy skip removeListener.
			playable = null;
		}
	}
	
	@Override
	public final void onPlayableEvent(PlayableEventJsHandler.JsResult result) {
		send(result);
	}
	
	@NonNull
	@Override
	public final String getKey() {
		return StringDecoder.decode("", "");
	}
}
