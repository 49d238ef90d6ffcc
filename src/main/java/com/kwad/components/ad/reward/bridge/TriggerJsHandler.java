/*
 * Calls the TriggerListener's onTrigger for each script call, ignoring the params and never
 * answering the callback. Nothing happens before setListener or after onDestroy clears the
 * listener.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import strings.StringDecoder;

public final class TriggerJsHandler implements JsHandler {
	
	private TriggerListener listener;
	
	public final void setListener(TriggerListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void handleCall(String params, @NonNull JsCallback callback) {
		if (this.listener != null) {
			this.listener.onTrigger();
		}
	}
	
	@NonNull
	@Override
	public final String getKey() {
		return StringDecoder.decode("", "");
	}
	
	@Override
	public final void onDestroy() {
		this.listener = null;
	}
	
	public interface TriggerListener {
		void onTrigger();
	}
}
