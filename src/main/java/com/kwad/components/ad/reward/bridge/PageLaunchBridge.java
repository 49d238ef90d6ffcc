/*
 * Opens a page when the script side asks. The JSON params are parsed into LaunchData, and its
 * openFullscreen flag picks between the reward page launcher for the presenter and the ad web view
 * activity for the stored context and ad template. onDestroy clears all three references.
 */
package com.kwad.components.ad.reward.bridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.AdLogger;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONObject;

import strings.StringDecoder;

public final class PageLaunchBridge implements JsHandler {
	
	private Context mContext;
	private AdTemplate mAdTemplate;
	private RewardPresenter rewardPresenter;
	
	public PageLaunchBridge(Context context, RewardPresenter rewardPresenter) {
		this.mContext = context;
		// The presenter must be non-null here, since its ad template is read at once.
		this.mAdTemplate = rewardPresenter.mAdTemplate;
		this.rewardPresenter = rewardPresenter;
	}
	
	@Override
	public final void handleCall(String params, @NonNull JsCallback jsCallback) {
		try {
			JSONObject jsonData = new JSONObject(params);
			LaunchData launchData = new LaunchData();
			launchData.parseJson(jsonData);
			launchPage(launchData);
		}
		catch (Exception e) {
			// Any failure in parsing or launching, including a call after onDestroy, is only
			// logged.
			AdLogger.printStackTraceOnly(e);
		}
	}
	
	@Override
	public final void onDestroy() {
		rewardPresenter = null;
		mContext = null;
		mAdTemplate = null;
	}
	
	private void launchPage(LaunchData data) {
		// openFullscreen is false in a new LaunchData, and false selects the web view page.
		if (data.openFullscreen) {
			com.kwad.components.ad.reward.presenter.RewardPageLauncher.launch(rewardPresenter);
		}
		else {
			AdWebViewActivityProxy.launch(mContext, mAdTemplate);
		}
	}
	
	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode("", "");
	}
	
	@KsJson
	public static class LaunchData extends ResponseModel {
		public boolean openFullscreen;
	}
}
