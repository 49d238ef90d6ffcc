// Stand-in for the ad SDK's debug flag: off in this app.
package com.kwad.framework.debug;

public final class DebugFlags {
    public static boolean isDebug = false;
}
