/*
 * Sends LogUtils one line under the tag Compliance joining ad id, model id and app name, such as
 * "ad 5 model 7 app Maps", through one eager shared instance.
 */
package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.util.LogUtils;

/** Logs which compliance record a download uses. */
public class ComplianceLogger {
    private static final ComplianceLogger INSTANCE = new ComplianceLogger();

    public static ComplianceLogger getInstance() {
        return INSTANCE;
    }

    public void log(long adId, long modelId, String appName) {
        LogUtils.log("Compliance", "ad " + adId + " model " + modelId + " app " + appName);
    }
}
