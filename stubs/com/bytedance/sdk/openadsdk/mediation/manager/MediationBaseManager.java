// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the mediation side of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {

    boolean isReady();

    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
