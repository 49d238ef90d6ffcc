/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME and opened through App.context on
 * every call, with typed getters, a type-dispatching put and key removal. Writes go through
 * EditorCompat, which tries a no-argument Editor method found by reflection once at class load and
 * falls back to commit. Reads dispatch on the type of the default value, and the typed getters
 * catch failures, so a key stored under a different type yields the default instead of throwing.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenberia.rmon.App;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PrefsStore {
  public static final String PREFS_NAME = h4.a_2.a("", "");
  public static class EditorCompat {
    /**
     * Looked up once when EditorCompat is initialised; null when Editor has no public method by
     * that name.
     */
    public static final Method SAVE_METHOD = findSaveMethod();
    public static void commit(SharedPreferences.Editor editor) {
      try {
        // On a successful reflective call the method returns early; if lookup failed or invocation
        // threw one of the three caught exceptions, control reaches the synchronous commit below.
        if (SAVE_METHOD != null) {
          SAVE_METHOD.invoke(editor, new Object[0]);
          return;
        }
      } catch (IllegalArgumentException illegalArgumentException) {
        illegalArgumentException.printStackTrace();
      } catch (IllegalAccessException illegalAccessException) {
        illegalAccessException.printStackTrace();
      } catch (InvocationTargetException invocationTargetException) {
        invocationTargetException.printStackTrace();
      }
      editor.commit();
    }

    public static Method findSaveMethod() {
      try {
        return SharedPreferences.Editor.class
            .getMethod(h4.a_2.a("", ""), new Class[0]);
      } catch (NoSuchMethodException noSuchMethodException) {
        return null;
      }
    }
  }

  public static String getString(String name, String defValue) {
    try {
      return (String)get(name, defValue);
    } catch (Exception e) {
      e.printStackTrace();
      return defValue;
    }
  }

  public static int getInt(String name) {
    int result = 0;
    try {
      // If the key holds a String, SharedPreferences.getInt throws ClassCastException, which lands
      // here and leaves result at 0; a missing key also gives 0.
      result = ((Integer)get(name, 0)).intValue();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static long getLong(String name) {
    long result = 0L;
    try {
      result = ((Long)get(name, 0L)).longValue();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static boolean getBoolean(String name, boolean defValue) {
    try {
      return ((Boolean)get(name, defValue)).booleanValue();
    } catch (Exception e) {
      e.printStackTrace();
      return defValue;
    }
  }

  public static Float getFloat(String name) {
    float result = 0.0F;
    try {
      result = ((Float)get(name, 0.0F)).floatValue();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return Float.valueOf(result);
  }

  public static void put(String name, Object object) {
    try {
      // A null value is stored as the empty string, so getString later returns "" rather than the
      // caller's default.
      if (object == null)
        object = "";
      SharedPreferences.Editor editor = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
      if (object instanceof String) {
        editor.putString(name, (String)object);
      } else if (object instanceof Integer) {
        editor.putInt(name, ((Integer)object).intValue());
      } else if (object instanceof Boolean) {
        editor.putBoolean(name, ((Boolean)object).booleanValue());
      } else if (object instanceof Float) {
        editor.putFloat(name, ((Float)object).floatValue());
      } else if (object instanceof Long) {
        editor.putLong(name, ((Long)object).longValue());
      } else {
        // Types without a dedicated setter, such as Double, are stored as their toString text and
        // must be read back with getString.
        editor.putString(name, object.toString());
      }
      EditorCompat.commit(editor);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static Object get(String key, Object defaultObject) {
    SharedPreferences sp = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    if (defaultObject instanceof String)
      return sp.getString(key, (String)defaultObject);
    if (defaultObject instanceof Integer)
      return Integer.valueOf(sp.getInt(key, ((Integer)defaultObject).intValue()));
    if (defaultObject instanceof Boolean)
      return Boolean.valueOf(sp.getBoolean(key, ((Boolean)defaultObject).booleanValue()));
    if (defaultObject instanceof Float)
      return Float.valueOf(sp.getFloat(key, ((Float)defaultObject).floatValue()));
    if (defaultObject instanceof Long)
      return Long.valueOf(sp.getLong(key, ((Long)defaultObject).longValue()));
    // A default of any other type, including null, is returned unchanged without reading the file,
    // so getString(key, null) always returns null.
    return defaultObject;
  }

  public static void remove(String key) {
    SharedPreferences.Editor editor = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
    editor.remove(key);
    EditorCompat.commit(editor);
  }

  public static void clear() {
    SharedPreferences.Editor editor = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
    editor.clear();
    EditorCompat.commit(editor);
  }

  public static boolean contains(String key) {
    return App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).contains(key);
  }

  public static Map<String, ?> getAll() {
    return App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll();
  }

}
