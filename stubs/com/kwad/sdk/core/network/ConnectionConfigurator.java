// Stand-in for the ad SDK's connection setup (its own TLS and DNS settings): the platform defaults stand in this app.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class ConnectionConfigurator {
    public static void configure(HttpURLConnection connection) {
    }
}
