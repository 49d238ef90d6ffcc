/*
 * Sends a TkNotifyModel to the script side as given, through BridgeBase.send, under the key from
 * StringDecoder.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.bridge.BridgeBase;
import com.kwad.components.core.webview.tachikoma.model.TkNotifyModel;

import strings.StringDecoder;

public final class NotifyBridge extends BridgeBase {
	public final void sendNotify(TkNotifyModel notifyData) {
		super.send(notifyData);
	}
	
	@NonNull
	@Override
	public final String getKey() {
		return StringDecoder.decode("", "");
	}
}
