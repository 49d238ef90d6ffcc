/*
 * Neither request form returns a result; both answer through a RequestCallback.
 */
package com.ss.android.download.api.config;

import java.util.Map;

/** The host's network requests. */
public interface SdkConfig {
    void request(String method, String url, Map<String, Object> headers, RequestCallback callback);

    void request(String url, byte[] body, String contentType, int flags, RequestCallback callback);
}
