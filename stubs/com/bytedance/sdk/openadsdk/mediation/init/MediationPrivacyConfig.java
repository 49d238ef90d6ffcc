// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the app's mediation privacy answers.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface MediationPrivacyConfig {

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}
