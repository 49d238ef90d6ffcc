package filter;

import app.telemetry.AppInfo;

/** Decides whether an event may be tracked for the SDK in its present state. */
public interface EventFilter {

    boolean isAllowed(AppInfo context);
}
