/*
 * Static wrappers over TextUtils and JsonUtils2; none uses reflection. copyInto() and mergeJson()
 * do the same thing: each entry of source is put into target, replacing entries with the same key.
 */
package app.telemetry;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/** Small value helpers of the SDK. */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /** A flag as it is sent: 1 or 0. */
    public static Object booleanToValue(boolean value) {
        // Boxed as Integer 1 or 0, so JSON gets a number rather than true or false.
        return value ? 1 : 0;
    }

    public static void copyInto(JSONObject target, JSONObject source) {
        JsonUtils2.copy(target, source);
    }

    public static void mergeJson(JSONObject target, JSONObject source) {
        JsonUtils2.copy(target, source);
    }

    public static String defaultUserAgentPrefix(String appId) {
        // Example: appId "42" gives "telemetry/42 ", with a trailing space before what follows.
        return "telemetry/" + appId + " ";
    }

    /**
     * The shared immutable empty list; add() on it throws UnsupportedOperationException.
     */
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * False for null, "" and "0".
     */
    public static boolean isValid(String value) {
        return JsonUtils2.isValid(value);
    }

    /**
     * The same test as isNotEmpty(): true for any non-empty string.
     */
    public static boolean readString(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean matches(String value, String expected) {
        return TextUtils.equals(value, expected);
    }
}
