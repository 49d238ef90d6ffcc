package app.telemetry;

import filter.DefaultFilter;
import filter.EventFilter;

public final class ConfigFilter implements EventFilter {
    public final EventProfile config;

    public ConfigFilter(EventProfile config) {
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
            return context.getSession() == null || context.getSession().isActive();
        } else {
            return true;
        }
    }
}
