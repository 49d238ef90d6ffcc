// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the mediation side of a loaded feed ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager extends MediationBaseManager {

    boolean isExpress();
}
