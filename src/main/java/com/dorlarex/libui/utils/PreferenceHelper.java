package com.dorlarex.libui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import decoder.StringDecoder;

/**
 * Shared preferences wrapper class
 *
 */
public class PreferenceHelper {

    public static class EditorCommitter {
        public static final Method saveMethod = findSaveMethod();

        public static Method findSaveMethod() {
            try {
                // Editor method looked up by name; null when it does not exist
                return SharedPreferences.Editor.class.getMethod(StringDecoder.decode("", ""));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        public static void save(SharedPreferences.Editor editor) {
            try {
                if (saveMethod != null) {
                    saveMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            // Fall back to commit() when the looked-up method is missing or failed
            editor.commit();
        }
    }

    // Name of the shared preference
    public final static String prefsName = StringDecoder.decode("", "");

    /**
     * Get a value from the preference
     *
     * @param key
     *            key of object
     * @param defaultVal
     *            default value if key not exists
     * @return object value
     */
    public static Object get(Context context, String key, Object defaultVal) {
        // Get the preferences instance
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Object value = null;

        // Conversion to object based on default value
        if (defaultVal instanceof String) {
            value = sp.getString(key, (String)defaultVal);
        }
        else if (defaultVal instanceof Integer) {
            value = sp.getInt(key, (Integer)defaultVal);
        }
        else if (defaultVal instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean)defaultVal);
        }
        else if (defaultVal instanceof Float) {
            value = sp.getFloat(key, (Float)defaultVal);
        }
        else if (defaultVal instanceof Long) {
            value = sp.getLong(key, (Long)defaultVal);
        }
        else {
            // Unknown default value, use the default
            value = defaultVal;
        }

        return value;
    }

    /**
     * Get all data from the prefs
     *
     * @return all preferences data
     */
    public static Map<String, ?> getAll(Context context) {
        // Get the preferences instance
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        return sp.getAll();
    }

    /**
     * Get boolean value from the prefs
     *
     * @param key
     *            key of boolean object
     * @param defaultVal
     *            default value if preference not found
     * @return boolean value of preference
     */
    public static boolean getBoolean(Context context, String key, boolean defaultVal) {
        boolean defaultBool = defaultVal;

        try {
            defaultVal = (boolean)get(context, key, defaultVal);
        }
        catch (Exception e) {
            e.printStackTrace();
            defaultVal = defaultBool;
        }

        return defaultVal;
    }

    /**
     * Get float value from the prefs
     *
     * @param key
     *            key of float key
     * @return float value of preference
     */
    public static Float getFloat(Context context, String key) {
        // Default value
        float defaultFloat = 0.0f;

        try {
            defaultFloat = (float)get(context, key, defaultFloat);
        }
        catch (Exception e) {
            e.printStackTrace();
            defaultFloat = 0.0f;
        }

        return defaultFloat;
    }

    /**
     * Get integer value from the prefs
     *
     * @param key
     *            key of integer object
     * @return integer value of preference
     */
    public static int getInt(Context context, String key) {
        // Default value
        int defaultInt = 0;

        try {
            defaultInt = (int)get(context, key, defaultInt);
        }
        catch (Exception e) {
            e.printStackTrace();
            defaultInt = 0;
        }

        return defaultInt;
    }

    /**
     * Get Long value from the prefs
     *
     * @param key
     *            key of Long object
     * @return Long value of preference
     */
    public static long getLong(Context context, String key) {
        long defaultLong = 0L;

        try {
            defaultLong = (long)get(context, key, defaultLong);
        }
        catch (Exception e) {
            e.printStackTrace();
            defaultLong = 0L;
        }

        return defaultLong;
    }

    /**
     * Get String value from the prefs
     *
     * @param key
     *            key of String object
     * @param defaultVal
     *            default value if preference not found
     * @return String value of preference
     */
    public static String getString(Context context, String key, String defaultVal) {
        String defaultString = defaultVal;

        try {
            defaultVal = (String)get(context, key, defaultVal);
        }
        catch (Exception e) {
            e.printStackTrace();
            defaultVal = defaultString;
        }

        return defaultVal;
    }

    /**
     * Update a value from the preference
     *
     * @param key
     *            key of object
     * @param value
     *            value to update
     */
    public static void put(Context context, String key, Object value) {
        try {
            if (value == null) {
                value = "";
            }

            // Get the preferences instance
            SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();

            // Conversion to SharedPreferences based on value
            if (value instanceof String) {
                edit.putString(key, (String)value);
            }
            else if (value instanceof Integer) {
                edit.putInt(key, (Integer)value);
            }
            else if (value instanceof Boolean) {
                edit.putBoolean(key, (Boolean)value);
            }
            else if (value instanceof Float) {
                edit.putFloat(key, (Float)value);
            }
            else if (value instanceof Long) {
                edit.putLong(key, (Long)value);
            }
            else {
                edit.putString(key, value.toString());
            }

            EditorCommitter.save(edit);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remove a value from the preference
     *
     * @param key
     *            key of object
     */
    public static void remove(Context context, String key) {
        // Get the preferences instance
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        // Remove preference
        edit.remove(key);

        EditorCommitter.save(edit);
    }

    /**
     * Clear all values from the preference
     */
    public static void clear(Context context) {
        // Get the preferences instance
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        // Clear preferences
        edit.clear();

        EditorCommitter.save(edit);
    }

    /**
     * Checks whether the preference contains a key
     *
     * @param key
     *            required key
     * @return true if contains key, false otherwise
     */
    public static boolean contains(Context context, String key) {
        // Get the preferences instance
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }
}
