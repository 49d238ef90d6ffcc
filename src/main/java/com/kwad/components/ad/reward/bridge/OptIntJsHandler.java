/*
 * Reads one integer field from the JSON params of a script call and passes it to the IntListener
 * given at construction. onDestroy clears the listener, so later calls are ignored.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class OptIntJsHandler implements JsHandler {
	private IntListener listener;
	
	public OptIntJsHandler(IntListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void handleCall(String params, @NonNull JsCallback callback) {
		if (this.listener != null) {
			// Starts at 0: a missing field gives 0 from optInt, and malformed JSON still reaches
			// the listener as 0.
			int opt = 0;
			try {
				JSONObject data = new JSONObject(params);
				opt = data.optInt(StringDecoder.decode("", ""));
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
			this.listener.onInt(opt);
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
	
	public interface IntListener {
		void onInt(int option);
	}
}
