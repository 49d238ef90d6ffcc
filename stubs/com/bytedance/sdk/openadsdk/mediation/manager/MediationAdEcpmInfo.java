// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the eCPM facts of a shown ad, each empty.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

/**
 * Every getter gives null or 0 here, whereas the real SDK fills them from the ad shown.
 */
public class MediationAdEcpmInfo {

    public String getSdkName() {
        return null;
    }

    public String getCustomSdkName() {
        return null;
    }

    public String getSlotId() {
        return null;
    }

    public String getEcpm() {
        return null;
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getErrorMsg() {
        return null;
    }

    public String getRequestId() {
        return null;
    }

    public String getRitType() {
        return null;
    }

    public String getAbTestId() {
        return null;
    }

    public String getScenarioId() {
        return null;
    }

    public String getSegmentId() {
        return null;
    }

    public String getChannel() {
        return null;
    }

    public String getSubChannel() {
        return null;
    }

    public Map<String, String> getCustomData() {
        return null;
    }
}
