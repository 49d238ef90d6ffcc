/*
 * Decides whether an event may pass. It must pass the default filter and its target class must not
 * be excluded. A first-flagged event also needs a resumed session manager or no app context.
 */
package app.telemetry;

import filter.DefaultFilter;
import filter.EventFilter;

public final class ConfigFilter implements EventFilter {
    public final PageEvent config;

    public ConfigFilter(PageEvent config) {
        this.config = config;
    }

    @Override
    public boolean isAllowed(AppInfo context) {
        if (!DefaultFilter.accept(context)) {
            return false;
        }
        if (context.isExcluded(this.config.targetClass)) {
            return false;
        }
        if (this.config.isFirst) {
            // A null app context lets first events through without the session check.
            return context.appContext == null || context.appContext.sessionManager.isResumed();
        } else {
            return true;
        }
    }
}
