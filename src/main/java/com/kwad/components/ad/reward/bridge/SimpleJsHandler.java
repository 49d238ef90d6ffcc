/*
 * Turns each script call under its key into a call of onPageEvent, which subclasses override. The
 * params are ignored and the callback is never answered.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import strings.StringDecoder;

public class SimpleJsHandler implements JsHandler {
	private SimpleEventListener listener;
	
	@Override
	public final void handleCall(String params, @NonNull JsCallback callback) {
		onPageEvent();
	}
	
	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode("", "");
	}
	
	/**
	 * 子类覆写以响应js调用
	 */
	public void onPageEvent() {
	
	}
	
	@Override
	public final void onDestroy() {
		listener = null;
	}
	
	public interface SimpleEventListener {
	
	}
}
