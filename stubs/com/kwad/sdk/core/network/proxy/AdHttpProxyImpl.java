// Stand-in for the ad SDK's download through the host's HTTP proxy: the plain connection of HttpUrlConnectionProxy.
package com.kwad.sdk.core.network.proxy;

public class AdHttpProxyImpl extends HttpUrlConnectionProxy {
}
