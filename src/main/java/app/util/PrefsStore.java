/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME and reached through App.context,
 * in static helpers. Reads dispatch on the runtime type of the default value, so the default
 * chooses which typed getter runs; the typed helpers catch any failure, such as a stored value of
 * another type, and return their default. Writes choose the typed putter from the value's class,
 * store null as an empty string and other types by toString, then save through EditorCommitter.
 * EditorCommitter invokes a no-argument Editor method found by reflection at class load and uses
 * commit when that method is missing or the call fails.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.util.StringKeys.StringDecoder;

import com.zenberia.rmon.App;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PrefsStore
{
    public static final String PREFS_NAME = StringDecoder.decode("", "");
    public static class EditorCommitter
    {
        /**
         * Null when the lookup by name fails, in which case save always uses commit.
         */
        public static final Method saveMethod;

        // Saves through the no-argument editor method looked up by name, else falls back to commit()
        public static void save(SharedPreferences.Editor editor)
        {
            try {
                if (saveMethod != null) {
                    saveMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                // After a reflective failure, execution falls through to commit.
                e.printStackTrace();
            }
            editor.commit();
        }

        public static Method findSaveMethod()
        {
            try {
                return SharedPreferences.Editor.class.getMethod(StringDecoder.decode("", ""));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }
        static {
            saveMethod = findSaveMethod();
        }
    }

    public static void clearAll() {
        SharedPreferences.Editor edit = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        edit.clear();
        EditorCommitter.save(edit);
    }

    public static boolean contains(String key) {
        return App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).contains(key);
    }

    public static Object getValue(String key, @NonNull Object defaultValue) {
        SharedPreferences sharedPreferences = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The default's class selects the getter, so an Integer default reads with getInt and a
        // Long with getLong; a default of any other type, such as a Double, is returned without
        // reading the file. A stored value of another type makes the getter throw
        // ClassCastException.
        return defaultValue instanceof String ? sharedPreferences.getString(key, (String) defaultValue) : defaultValue instanceof Integer ? Integer.valueOf(sharedPreferences.getInt(key, ((Integer) defaultValue).intValue())) : defaultValue instanceof Boolean ? Boolean.valueOf(sharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue())) : defaultValue instanceof Float ? Float.valueOf(sharedPreferences.getFloat(key, ((Float) defaultValue).floatValue())) : defaultValue instanceof Long ? Long.valueOf(sharedPreferences.getLong(key, ((Long) defaultValue).longValue())) : defaultValue;
    }

    public static Map<String, ?> getAll() {
        return App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        try {
            // A key holding a non-boolean value throws inside getValue and yields defValue.
            return ((Boolean) getValue(key, Boolean.valueOf(defValue))).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }

    public static Float getFloat(String key) {
        try {
            return (Float) getValue(key, Float.valueOf(0f));
        } catch (Exception e) {
            e.printStackTrace();
            return 0f;
        }
    }

    public static int getInt(String key) {
        try {
            // The literal 0 boxes to Integer and selects getInt; getLong passes 0L so that getLong
            // is selected.
            return ((Integer) getValue(key, 0)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long getLong(String key) {
        try {
            return ((Long) getValue(key, 0L)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getString(String key, @NonNull String defValue) {
        try {
            return (String) getValue(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }

    public static void putValue(String key, Object value) {
        try {
            // Null is stored as an empty string, so later reads of that key through the non-String
            // helpers fail and return their defaults.
            value = value == null ? "" : value;
            SharedPreferences.Editor edit = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            if (value instanceof String) {
                edit.putString(key, (String) value);
            } else if (value instanceof Integer) {
                edit.putInt(key, ((Integer) value).intValue());
            } else if (value instanceof Boolean) {
                edit.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Float) {
                edit.putFloat(key, ((Float) value).floatValue());
            } else if (value instanceof Long) {
                edit.putLong(key, ((Long) value).longValue());
            } else {
                // Any other type, such as a Double, is saved as its toString text and reads back
                // only as a String.
                edit.putString(key, value.toString());
            }
            EditorCommitter.save(edit);
        } catch (Exception e) {
            // Failures are swallowed, so the caller cannot tell whether the value was saved.
            e.printStackTrace();
        }
    }

    public static void remove(String key) {
        SharedPreferences.Editor edit = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        edit.remove(key);
        EditorCommitter.save(edit);
    }
}
