/*
 * Wraps a list of ad templates in a new AdResultData and sends it to the script side as an
 * AdDataModel through BridgeBase.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.AdDataJsHandler;
import com.kwad.components.core.webview.tachikoma.bridge.BridgeBase;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

import strings.StringDecoder;

public final class AdResultBridge extends BridgeBase {
	public final void sendAdTemplates(@NonNull List<AdTemplate> adTemplates) {
		// Each call builds its own AdResultData, so no template list is kept by this bridge
		// between sends.
		AdResultData adResultData = new AdResultData();
		adResultData.setAdTemplateList(adTemplates);
		send(new AdDataJsHandler.AdDataModel(adResultData));
	}
	
	@NonNull
	@Override
	public final String getKey() {
		return StringDecoder.decode("", "");
	}
}
