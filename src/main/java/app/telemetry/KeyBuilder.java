/*
 * Every method comes down to begin(), which starts a StringBuilder with the text. The others are
 * aliases. pair() appends the value's string form, so pair("id=", null) gives "id=null", and a
 * null text makes the StringBuilder constructor throw.
 */
package app.telemetry;

/** Joins log texts and keys. */
public class KeyBuilder {
    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }

    public static String pair(String key, Object value) {
        return begin(key).append(value).toString();
    }

    public static StringBuilder builder(String text) {
        return begin(text);
    }

    public static StringBuilder builderOf(String text) {
        return begin(text);
    }

    public static StringBuilder newBuilder(String text) {
        return begin(text);
    }

    public static String buildKey(String text, String value) {
        return pair(text, value);
    }

    public static String concat(String text, String value) {
        return pair(text, value);
    }

    public static String join(String text, String value) {
        return pair(text, value);
    }
}
