/*
 * Extends conversion handling for a reward page: it reports each conversion result, adds a play
 * duration to logs, and can take over one kind of action. An action of type 140 whose data JSON
 * carries code 18 is handed to the presenter after 1.5 s when SdkConfigs enables interception; all
 * other actions get the default handling.
 */
package com.kwad.components.ad.reward.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.webview.jshandler.WebCardConvertHandler;
import com.kwad.sdk.core.adlog.params.AdLogParams;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.UiTask;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import strings.StringDecoder;

public final class PlayDurationBridge extends WebCardConvertHandler {
	/**
	 * Held weakly so this bridge does not keep the presenter alive; null when no presenter was
	 * given.
	 */
	private WeakReference<RewardPresenter> pageRef;
	private String pageTag;
	private long fallbackDuration;
	
	public PlayDurationBridge(@Nullable RewardPresenter presenter,
			String pageTag, long fallbackDuration, JsBridgeContext jsBridgeContext) {
		super(jsBridgeContext);
		this.pageTag = pageTag;
		this.fallbackDuration = fallbackDuration;
		if (presenter != null) {
			this.pageRef = new WeakReference<>(presenter);
		}
	}
	
	/**
	 * Any parse failure counts as not the target action, so the default handling runs.
	 */
	private static boolean isTargetAction(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			int code = jsonObject.optInt(StringDecoder.decode("", ""));
			if (code == 18) {
				return true;
			}
		}
		catch (Exception e) {
		
		}
		return false;
	}
	
	@Override
	public final void onConvertResult(boolean invokeResult, AdTemplate adTemplate,
			@Nullable JSONObject resultJson, @Nullable AdLogParams clientParams) {
		// Only the invoke result, ad template and client params are reported; the result JSON is
		// not passed on.
		com.kwad.components.ad.reward.probe.ConvertReporter.report(invokeResult, adTemplate, null, clientParams);
	}
	
	/**
	 * 动作类型为140且数据中的类型为18时，延迟1.5秒交给页面处理
	 */
	private boolean handleOwnAction(@NonNull WebCardConvertHandler.ActionParams clientParams) {
		// Because of short-circuit order, the JSON is parsed only after the action type and the
		// config check pass.
		if (clientParams.getActionType() == 140 && SdkConfigs.isActionInterceptEnabled() && isTargetAction(clientParams.getDataJson())) {
			if (pageRef != null && pageRef.get() != null) {
				RewardPresenter presenter = pageRef.get();
				// The task captures the presenter strongly, so it stays reachable until the task
				// runs 1500 ms later.
				ExceptionUtils.runOnUiThreadDelay(new UiTask() {
					@Override
					public void doTask() {
						presenter.onTargetAction(pageTag);
					}
				}, 1500L);
				// Returns true only when the task was scheduled; with no live presenter the action
				// goes to super.
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void handleAction(@NonNull WebCardConvertHandler.ActionParams clientParams) {
		if (!handleOwnAction(clientParams)) {
			super.handleAction(clientParams);
		}
	}
	
	@Override
	public final void fillLog(@NonNull AdLogParams logParams) {
		super.fillLog(logParams);
		if (pageRef != null && pageRef.get() != null) {
			logParams.setPlayDuration(pageRef.get().playController.getPlayDuration());
		}
		else if (fallbackDuration > 0) {
			// Example: presenter gone and fallbackDuration 2000 sets 2000; a fallback of 0 leaves
			// whatever super.fillLog set.
			logParams.setPlayDuration(fallbackDuration);
		}
	}
}
