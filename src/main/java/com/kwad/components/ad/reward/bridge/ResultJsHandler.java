/*
 * Reads a boolean enabled flag from the JSON of a script call and reports it to onResult on the UI
 * thread. Subclasses override onResult to act on the flag.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.UiTask;

import org.json.JSONObject;

import strings.StringDecoder;

public class ResultJsHandler implements JsHandler {
	
	@Override
	public final void handleCall(String json, @NonNull JsCallback callback) {
		// Parsing happens inside the UI task, so onResult is called on the UI thread.
		ExceptionUtils.postOnUiThread(new UiTask() {
			@Override
			public void doTask() {
				boolean enabled = false;
				try {
					ResultData data = new ResultData();
					data.parseJson(new JSONObject(json));
					enabled = data.enabled;
				}
				catch (Exception e) {
				}
				// Any parse failure is swallowed and reported as false, so onResult still runs
				// once for each posted task.
				onResult(enabled);
			}
		});
	}
	
	public void onResult(boolean enabled) {
		
	}
	
	@NonNull
	@Override
	public final String getKey() {
		return StringDecoder.decode("", "");
	}
	
	@Override
	public final void onDestroy() {
	
	}
	
	@KsJson
	public static class ResultData extends ResponseModel {
		public boolean enabled;
	}
}
