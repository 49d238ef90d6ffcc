/*
 * Caches reflective lookups of methods, constructors and fields in static maps keyed by strings,
 * so repeated lookups skip the search done by ReflectLookup. Each getter reads its map under that
 * map's lock and makes a hit accessible. On a miss it asks ReflectLookup and stores only non-null
 * results. Lookups that fail or throw are logged and answered with null, and because nothing is
 * cached for them, they are searched again on every call.
 */
package com.bytedance.pangle.reflect.cache;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FieldUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import strings.StringDecoder;

/**
 * 反射缓存，反射性能优化
 */
public final class ReflectCache {

    /**
     * Keyed by the class name, a decoded separator and the field name.
     */
    private static Map<String, Field> fieldCache = new HashMap<>();

    /**
     * Keyed by the string built in buildKey.
     */
    private static Map<String, Method> methodCache = new HashMap<>();

    private static Map<String, Constructor> constructorCache = new HashMap<>();

    private static Map<String, Class> classCache = new HashMap<>();

    static {
        // Runs once when the class initializes; a failure here is only reported, and the class
        // still loads and the caches still work.
        try {
            // Resets a static field of ReflectLookup
            FieldUtils.writeField(ReflectLookup.class, StringDecoder.decode("", ""), null);
            ZeusLogger.w(StringDecoder.decode("", ""), StringDecoder
                    .decode("", ""));

        } catch (Exception e) {
            ZeusLogger.errReport(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), e);
        }
    }

    public static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        String key = buildKey(clazz, methodName, parameterTypes);
        Method result = null;
        // Each map is guarded by locking on the map itself. The lookup below runs outside the
        // lock, so two threads may search for the same key, and the later put simply replaces the
        // earlier one.
        synchronized (methodCache) {
            result = methodCache.get(key);
        }
        if (result != null) {
            // The cached Method object is shared with every caller, so its accessible flag is
            // checked and set on each hit.
            if (!result.isAccessible()) {
                result.setAccessible(true);
            }
            return result;
        }
        try {
            result = ReflectLookup.findMethod(clazz, methodName, parameterTypes);
            if (null != result) {
                synchronized (methodCache) {
                    methodCache.put(key, result);
                }
            }
            return result;
        } catch (Throwable e) {
            // A null clazz throws NullPointerException from buildKey, which runs before this try,
            // so that case is not caught here.
            ZeusLogger.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", ""))
                    .append(String.format(StringDecoder.decode("", ""),
                            clazz.getName(), methodName)).toString(), e);
            return null;
        }
    }

    private static String buildKey(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        StringBuilder keyBuild = new StringBuilder();
        keyBuild.append(clazz.getName());
        keyBuild.append(StringDecoder.decode("", ""));
        keyBuild.append(methodName);
        // A null or empty parameter array appends the Void class name instead, so both give the
        // same key; for example getMethod(Foo.class, "run") gives Foo's name, the separator, "run"
        // and then java.lang.Void.
        if (parameterTypes != null && parameterTypes.length > 0) {
            for (Class<?> type : parameterTypes) {
                // Each parameter type adds its name and the separator, in order, so the same types
                // in a different order give a different key.
                keyBuild.append(type.getName());
                keyBuild.append(StringDecoder.decode("", ""));
            }
        } else {
            keyBuild.append(Void.class.getName());
        }
        return keyBuild.toString();
    }

    /**
     * get constructor
     */
    public static Constructor getConstructor(Class<?> cls, Class<?>... paramTypes) {
        // A decoded string takes the place of the method name in the key; constructors also have
        // their own map.
        String key = buildKey(cls, StringDecoder.decode("", ""), paramTypes);
        Constructor result = null;
        synchronized (constructorCache) {
            result = (Constructor) constructorCache.get(key);
        }
        if (result != null) {
            if (!result.isAccessible()) {
                result.setAccessible(true);
            }
            return result;
        }
        try {
            result = ReflectLookup.findConstructor(cls, paramTypes);

            if (null != result) {
                synchronized (constructorCache) {
                    constructorCache.put(key, result);
                }
            }
            return result;
        } catch (Throwable e) {
            ZeusLogger.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", ""))
                    .append(String.format(StringDecoder.decode("", ""),
                            cls.getName())).toString(), e);
            return null;
        }
    }

    public static Field getField(Class<?> clazz, String fieldName) {
        // The key uses the name of the class that was asked for, not the declaring class of the
        // field that is found.
        String key = new StringBuilder().append(clazz.getName()).append(StringDecoder.decode("", "")).append(fieldName).toString();
        Field result = null;
        synchronized (fieldCache) {
            result = (Field) fieldCache.get(key);
        }
        if (result != null) {
            if (!result.isAccessible()) {
                result.setAccessible(true);
            }
            return result;
        }
        try {
            result = ReflectLookup.findField(clazz, fieldName);
            if (null != result) {
                synchronized (fieldCache) {
                    fieldCache.put(key, result);
                }

            }
            return result;
        } catch (Throwable e) {

            ZeusLogger.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", ""))
                    .append(String.format(StringDecoder.decode("", ""),
                            clazz.getName(), fieldName)).toString(), e);
            return null;
        }
    }

}
