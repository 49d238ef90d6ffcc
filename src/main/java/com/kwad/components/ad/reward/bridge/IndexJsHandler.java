/*
 * Answers each script call with a TkIndexModel that holds the index fixed at construction,
 * whatever the params say.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkIndexModel;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import strings.StringDecoder;

public final class IndexJsHandler implements JsHandler {
	private int index;
	
	public IndexJsHandler(int index) {
		this.index = index;
	}
	
	@Override
	public final void handleCall(String params, @NonNull JsCallback callback) {
		// A new model is built for each call, so no instance is shared between answers.
		TkIndexModel indexModel = new TkIndexModel();
		indexModel.index = this.index;
		callback.onSuccess(indexModel);
	}
	
	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode("", "");
	}
	
	/**
	 * There is nothing to release here, because the handler holds only an int.
	 */
	@Override
	public final void onDestroy() {
	}
	
}
