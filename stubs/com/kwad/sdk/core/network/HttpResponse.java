// Stand-in for the ad SDK's HTTP result.
package com.kwad.sdk.core.network;

public class HttpResponse {
    public int code;
    public int httpCode;
    public String body;
    public Exception exception;
}
