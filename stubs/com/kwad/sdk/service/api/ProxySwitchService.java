// Stand-in for the ad SDK's service that tells whether the host's HTTP proxy is to be used.
package com.kwad.sdk.service.api;

public interface ProxySwitchService {
    boolean isProxyEnabled();
}
