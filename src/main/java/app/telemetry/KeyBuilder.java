package app.telemetry;

/** Joins log texts and keys. */
public class KeyBuilder {
    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }

    public static String pair(String key, Object value) {
        return begin(key).append(value).toString();
    }
}
