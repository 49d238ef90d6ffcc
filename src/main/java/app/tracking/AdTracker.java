package app.tracking;

import android.content.Context;

/**
 * The ad event tracker (also named app.analytics.AdTracker by the ad managers). init keeps the application
 * context that the tracking calls report with.
 */
public final class AdTracker {
    public static final AdTracker INSTANCE = new AdTracker();

    public Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
