package app.config;

/** Where the telemetry SDK's device-register task sends its request; the app or a test sets them. */
public final class Constants {

    public static String baseUrl = "";
    public static String host = "";
    public static String path = "";
    /** 0: one request; 1: poll until the service gives a final answer. */
    public static int mode = 0;

    private Constants() {
    }
}
