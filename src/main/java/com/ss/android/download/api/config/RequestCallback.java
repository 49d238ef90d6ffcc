package com.ss.android.download.api.config;

/** The answer of one of the host's network requests. */
public interface RequestCallback {
    void onResponse(String response);

    void onError(Throwable throwable);
}
