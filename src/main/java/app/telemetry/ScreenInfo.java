package app.telemetry;

/** The screen figures the request parameters carry, read once. */
public final class ScreenInfo {

    public static String resolution;
    public static int densityDpi = -1;

    private ScreenInfo() {
    }
}
