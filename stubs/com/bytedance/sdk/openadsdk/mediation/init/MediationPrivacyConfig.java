// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served; the ad network is not rebuilt): the app's mediation privacy answers.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface MediationPrivacyConfig {

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}
