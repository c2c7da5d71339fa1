/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which can not be had here: only the members the app calls. Its splash ad shows a plain view, then reports show and close. */
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * The revenue of one shown ad.
 */
public class MediationAdEcpmInfo {
    public String sdkName;
    public String customSdkName;
    public String slotId;
    public String ecpm;
    public String requestId;

    public String getSdkName() {
        return sdkName;
    }

    public String getCustomSdkName() {
        return customSdkName;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getRequestId() {
        return requestId;
    }
}
