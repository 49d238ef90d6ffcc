/*
 * Gives each instance a main-looper Handler for posting work; subclasses supply execute.
 */
package app.telemetry;

import android.os.Handler;
import android.os.Looper;

import ui.marker.NonNull2;

public abstract class MainThreadTask {
    @NonNull2
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void execute();

}
