// Stand-in for the ad SDK's connection setup (its own TLS and DNS settings): it keeps the platform defaults.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class ConnectionConfigurator {
    public static void configure(HttpURLConnection connection) {
    }
}
