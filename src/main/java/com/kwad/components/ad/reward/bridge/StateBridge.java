/*
 * Each call to sendState sends a new StateData to the script side through BridgeBase. Its name
 * field is set from StringDecoder when the object is built.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.bridge.BridgeBase;
import com.kwad.sdk.core.response.base.ResponseModel;

import strings.StringDecoder;

public final class StateBridge extends BridgeBase {
	
	@NonNull
	@Override
	public final String getKey() {
		return StringDecoder.decode("", "");
	}
	
	public final void sendState() {
		send(new StateData());
	}
	
	@KsJson
	public static class StateData extends ResponseModel {
		public String name = StringDecoder.decode("", "");
	}
}
