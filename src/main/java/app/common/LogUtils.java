/*
 * Holds a log tag decoded by StringDecoder beside two logging methods whose bodies are empty.
 */
package app.common;

import app.strings.StringDecoder;

public class LogUtils {
    public static final String TAG = StringDecoder.decode("", "");

    // Logging is a no-op.
    public static void info(String text) {
    }

    public static void error(String text) {
    }
}
