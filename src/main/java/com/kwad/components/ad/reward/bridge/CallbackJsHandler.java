/*
 * Parses the JSON params of each script call into a TkPropsModel and passes it to the
 * CallbackListener set through setListener. onDestroy drops the listener, so later calls do
 * nothing.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkPropsModel;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class CallbackJsHandler implements JsHandler {
	private CallbackListener listener;
	
	public final void setListener(CallbackListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void handleCall(String params, @NonNull JsCallback callback) {
		// With no listener set, the params are not parsed and the callback is never answered.
		if (this.listener != null) {
			TkPropsModel propsModel = new TkPropsModel();
			try {
				JSONObject data = new JSONObject(params);
				propsModel.parseJson(data);
				listener.onCallback(propsModel);
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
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
	
	public interface CallbackListener {
		void onCallback(TkPropsModel propsModel);
	}
}
