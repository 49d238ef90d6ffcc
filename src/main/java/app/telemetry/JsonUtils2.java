package app.telemetry;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import java.io.Closeable;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON, class and string helpers of the SDK. */
public final class JsonUtils2 {

    private JsonUtils2() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /** Ends a transaction left open (uncommitted unless it was marked successful); the database stays open. */
    public static void closeQuietly(SQLiteDatabase db) {
        try {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean hasValue(String value) {
        return !TextUtils.isEmpty(value);
    }

    /** An id is valid when it is set and not "0". */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value) && !"0".equals(value);
    }

    public static String convert(String value) {
        return isValid(value) ? value : "";
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEqual(JSONObject a, JSONObject b) {
        return a == b || (a != null && b != null && a.toString().equals(b.toString()));
    }

    public static String normalize(String value) {
        return value == null ? "" : value;
    }

    public static String normalizeName(String name) {
        return normalize(name).trim();
    }

    /** Copies every entry of from into to. */
    public static void copy(JSONObject to, JSONObject from) {
        if (to == null || from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public static void copyTo(JSONObject from, JSONObject to) {
        copy(to, from);
    }

    public static void mergeJson(JSONObject from, JSONObject to) {
        copy(to, from);
    }

    /** A copy of json, or null. */
    public static JSONObject parseJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        JSONObject copy = new JSONObject();
        copy(copy, json);
        return copy;
    }

    /** A value fit for JSON: null becomes JSONObject.NULL. */
    public static Object sanitize(Object value) {
        return value == null ? JSONObject.NULL : value;
    }

    public static Class<?> findClass(String name) {
        return loadClass(name);
    }

    public static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Class<?> loadFirstClass(String... names) {
        for (String name : names) {
            Class<?> c = loadClass(name);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /** Whether o is of the named class or of a subclass of it. */
    public static boolean isInstanceOf(Object o, String className) {
        for (Class<?> c = o == null ? null : o.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** The build's display string, which names the system's own build. */
    public static String getSystemValue() {
        return Build.DISPLAY;
    }

    /** A metric of the default kind records no keys. */
    public static List<String> defaultKeys() {
        return Collections.emptyList();
    }

    /** A metric of the default kind adds no fields to its JSON beyond its type, name and value. */
    public static void fillFields(JsonEvent event, JSONObject json) {
    }
}
