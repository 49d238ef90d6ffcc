/*
 * Turns a boolean into an int status field and sends it to the script side in a new StatusData
 * through BridgeBase.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.bridge.BridgeBase;
import com.kwad.sdk.core.response.base.ResponseModel;

import strings.StringDecoder;

/**
 * 向js发送状态：1为true，0为false
 */
public final class StatusBridge extends BridgeBase {
	
	public final void sendStatus(boolean status) {
		StatusData statusData = new StatusData();
		statusData.status = status ? 1 : 0;
		send(statusData);
	}
	
	@NonNull
	@Override
	public final String getKey() {
		return StringDecoder.decode("", "");
	}
	
	@KsJson
	public static class StatusData extends ResponseModel {
		/**
		 * When filled by sendStatus, this holds only 0 or 1.
		 */
		public int status;
	}
}
