/*
 * Extends the web card click handling so that each conversion log it fills carries a play
 * duration, and resets the ad's reward status when the page closes. The duration comes from the
 * presenter's play controller while the presenter is still reachable, and otherwise from the
 * default passed in.
 */
package com.kwad.components.ad.reward.bridge;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.status.RewardStatus;
import com.kwad.components.ad.reward.status.RewardStatusManager;
import com.kwad.components.core.convert.launch.ConvertHelper;
import com.kwad.components.core.convert.launch.ConvertLauncher;
import com.kwad.components.core.webview.jshandler.WebCardClickHandler;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.page.listener.WebCardPageListener;
import com.kwad.sdk.core.webview.page.model.WebCardActionParams;

import java.lang.ref.WeakReference;

public final class DurationDialogBridge extends WebCardClickHandler {
	
	/**
	 * Held weakly so this bridge does not keep the presenter alive; stays null when no presenter
	 * was given.
	 */
	private WeakReference<RewardPresenter> pageRef;
	/**
	 * Used only when the presenter is gone or was never given, and only if it is above zero.
	 */
	private long defaultDuration;
	
	public DurationDialogBridge(@NonNull JsBridgeContext jsBridgeContext,
			@Nullable ConvertHelper interceptor, @Nullable RewardPresenter presenter, long defaultDuration,
			@Nullable WebCardPageListener pageLister, @Nullable DialogInterface.OnDismissListener dialogDismissListener) {
		super(jsBridgeContext, interceptor, pageLister, dialogDismissListener);
		this.defaultDuration = defaultDuration;
		if (presenter != null) {
			this.pageRef = new WeakReference<>(presenter);
		}
	}
	
	@Override
	public final ConvertLauncher.Options fillAdLog(ConvertLauncher.Options logDetail,
			WebCardActionParams params, AdTemplate adTemplate) {
		long duration = 0;
		// Example: presenter collected and defaultDuration 3000 gives 3000; with defaultDuration 0
		// or below, the duration stays 0.
		if (pageRef != null && pageRef.get() != null) {
			duration = pageRef.get().playController.getPlayDuration();
		}
		else if (defaultDuration > 0) {
			duration = defaultDuration;
		}
		return super.fillAdLog(logDetail, params, adTemplate)
				.setPlayDuration(duration);
	}
	
	@Override
	public final void onPageClose() {
		// The base close handling runs first; only then is the reward status for this bridge
		// context's ad template set back to STATUS_NONE.
		super.onPageClose();
		if (bridgeContext != null) {
			RewardStatusManager.getInstance()
					.updateStatus(bridgeContext.getAdTemplate(), RewardStatus.STATUS_NONE);
		}
	}
}
