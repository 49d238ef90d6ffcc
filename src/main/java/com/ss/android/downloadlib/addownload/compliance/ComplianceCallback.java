package com.ss.android.downloadlib.addownload.compliance;

/** The answer of a compliance check: the market link to open, or none. */
public interface ComplianceCallback {
    void onSuccess(String url);

    void onFailure();
}
