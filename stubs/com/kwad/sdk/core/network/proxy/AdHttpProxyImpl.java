// Stand-in for the ad SDK's download through the host's HTTP proxy; no host proxy is set in this app, so it is the
// plain connection.
package com.kwad.sdk.core.network.proxy;

public class AdHttpProxyImpl extends HttpUrlConnectionProxy {
}
