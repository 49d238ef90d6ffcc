// Stand-in for the ad SDK's connection hook (request monitoring): it monitors nothing.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class ConnectionWrapper {
    public static void wrapHttpURLConnection(HttpURLConnection connection) {
    }
}
