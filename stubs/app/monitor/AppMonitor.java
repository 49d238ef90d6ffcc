// Stand-in for the ocean-engine attribution / monitoring SDK's entry (not served): an outside attribution service,
// not rebuilt. init only records that the app handed it its Application and options.
package app.monitor;

import android.app.Application;

import app.settings.DisplayOptions;

public class AppMonitor {
    public static final AppMonitor instance = new AppMonitor();

    public Application application;
    public DisplayOptions options;

    public void init(Application application, DisplayOptions options) {
        this.application = application;
        this.options = options;
    }
}
