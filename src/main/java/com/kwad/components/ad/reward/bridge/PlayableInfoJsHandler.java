/*
 * Parses the JSON params of a script call into a TkPageState and hands it to the
 * PlayableInfoListener set through setListener. onDestroy clears that listener.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkPageState;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class PlayableInfoJsHandler implements JsHandler {
	
	private PlayableInfoListener listener;
	
	public final void setListener(PlayableInfoListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void handleCall(String params, @NonNull JsCallback callback) {
		// The params are parsed even when no listener is set; only the hand-off is skipped.
		TkPageState playableInfo = new TkPageState();
		try {
			JSONObject data = new JSONObject(params);
			playableInfo.parseJson(data);
			if (this.listener != null) {
				this.listener.onPlayableInfo(playableInfo);
			}
		}
		catch (JSONException e) {
			// On malformed JSON only the stack trace is printed: the listener is not called and
			// the callback is never answered.
			e.printStackTrace();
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
	
	public interface PlayableInfoListener {
		void onPlayableInfo(TkPageState info);
	}
}
