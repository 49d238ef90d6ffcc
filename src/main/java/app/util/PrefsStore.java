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

    public static Object getValue(String key, @NonNull Object obj) {
        SharedPreferences sharedPreferences = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return obj instanceof String ? sharedPreferences.getString(key, (String) obj) : obj instanceof Integer ? Integer.valueOf(sharedPreferences.getInt(key, ((Integer) obj).intValue())) : obj instanceof Boolean ? Boolean.valueOf(sharedPreferences.getBoolean(key, ((Boolean) obj).booleanValue())) : obj instanceof Float ? Float.valueOf(sharedPreferences.getFloat(key, ((Float) obj).floatValue())) : obj instanceof Long ? Long.valueOf(sharedPreferences.getLong(key, ((Long) obj).longValue())) : obj;
    }

    public static Map<String, ?> getAll() {
        return App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll();
    }

    public static boolean getBoolean(String str, boolean z) {
        try {
            return ((Boolean) getValue(str, Boolean.valueOf(z))).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
            return z;
        }
    }

    public static Float getFloat(String str) {
        try {
            return (Float) getValue(str, Float.valueOf(0f));
        } catch (Exception e) {
            e.printStackTrace();
            return 0f;
        }
    }

    public static int getInt(String str) {
        try {
            return ((Integer) getValue(str, 0)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long getLong(String str) {
        try {
            return ((Long) getValue(str, 0L)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getString(String str, @NonNull String s) {
        try {
            return (String) getValue(str, s);
        } catch (Exception e) {
            e.printStackTrace();
            return s;
        }
    }

    public static void putValue(String str, Object obj) {
        try {
            obj = obj == null ? "" : obj;
            SharedPreferences.Editor edit = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            if (obj instanceof String) {
                edit.putString(str, (String) obj);
            } else if (obj instanceof Integer) {
                edit.putInt(str, ((Integer) obj).intValue());
            } else if (obj instanceof Boolean) {
                edit.putBoolean(str, ((Boolean) obj).booleanValue());
            } else if (obj instanceof Float) {
                edit.putFloat(str, ((Float) obj).floatValue());
            } else if (obj instanceof Long) {
                edit.putLong(str, ((Long) obj).longValue());
            } else {
                edit.putString(str, obj.toString());
            }
            EditorCommitter.save(edit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void remove(String key) {
        SharedPreferences.Editor edit = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        edit.remove(key);
        EditorCommitter.save(edit);
    }
}
