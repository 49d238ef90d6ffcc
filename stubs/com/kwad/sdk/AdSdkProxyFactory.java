// Stand-in for the ad SDK's factory of the host-supplied HTTP proxy.
package com.kwad.sdk;

import com.kwad.sdk.core.network.proxy.AdHttpProxyImpl;
import com.kwad.sdk.export.proxy.AdHttpProxy;

public final class AdSdkProxyFactory {
    public static AdHttpProxy getHttpProxy() {
        return new AdHttpProxyImpl();
    }
}
