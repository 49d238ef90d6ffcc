// Stand-in for the ad SDK's debug switch: off in this app.
package com.kwad.framework.config;

public final class DebugSwitch {
    public static boolean isDebug = false;
}
