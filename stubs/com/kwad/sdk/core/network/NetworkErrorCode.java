// Stand-in for the ad SDK's network error codes.
package com.kwad.sdk.core.network;

public final class NetworkErrorCode {
    public static final NetworkErrorCode REQUEST_FAILED = new NetworkErrorCode(-2, "request failed");
    public static final NetworkErrorCode REQUEST_TIMEOUT = new NetworkErrorCode(-3, "request timeout");

    public final int errorCode;
    public final String msg;

    private NetworkErrorCode(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
