/*
 * Sends a SceneParam to the script side through BridgeBase.send, under the key that getKey gets
 * from StringDecoder.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.bridge.BridgeBase;
import com.kwad.components.core.webview.tachikoma.model.SceneParam;

import strings.StringDecoder;

public final class ActionBridge extends BridgeBase {
	public final void sendAction(SceneParam sceneParam) {
		super.send(sceneParam);
	}
	
	@NonNull
	@Override
	public final String getKey() {
		return StringDecoder.decode("", "");
	}
}
