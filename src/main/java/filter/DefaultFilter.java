package filter;

import app.telemetry.AppInfo;

/** The filter every event passes first: the SDK is set up and tracking is on. */
public final class DefaultFilter {

    private DefaultFilter() {
    }

    public static boolean accept(AppInfo context) {
        return context != null && context.isInitialized() && context.isTrackingEnabled();
    }
}
