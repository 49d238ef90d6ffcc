/*
 * Looks up fields, methods and constructors by reflectively calling declared methods of Class
 * itself, and falls back to ReflectCache when that route is unavailable or returns nothing. The
 * static initializer resolves those Class methods once, by decoded names. Each find method invokes
 * the matching one on the target class; the field and method variants also make their result
 * accessible. On a miss, ReflectCache searches through ReflectLookup rather than calling back into
 * this class.
 */
package com.bytedance.pangle.reflect.compat;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.reflect.cache.ReflectCache;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import strings.StringDecoder;

public final class CompatReflector {

    /**
     * Filled in order by the static initializer; if one lookup throws, that field and all later
     * ones stay null, and their find methods go straight to the fallback.
     */
    private static Method fieldLookupMethod = null;
    private static Method methodLookupMethod = null;
    private static Method constructorLookupMethod = null;
    private static Method nameLookupMethod = null;

    static {
        try {
            fieldLookupMethod = Class.class.getDeclaredMethod(StringDecoder.decode("", ""), String
                    .class);
            methodLookupMethod =
                    Class.class.getDeclaredMethod(StringDecoder.decode("", ""), String.class, Class[]
                            .class);
            constructorLookupMethod =
                    Class.class.getDeclaredMethod(StringDecoder.decode("", ""), Class[].class);
            nameLookupMethod = Class.class.getDeclaredMethod(StringDecoder.decode("", ""), String
                    .class);
        } catch (Throwable e) {
            ZeusLogger.errReport(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), e);
        }
    }

    public static Field findField(Class<?> clazz, String fieldName) {
        Field result = null;
        // A null lookup method skips the direct call, which leaves result null, so the cache route
        // is used.
        if (null != fieldLookupMethod) {
            try {
                result = (Field) fieldLookupMethod.invoke(clazz, fieldName);
                if (result != null) {
                    result.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(StringDecoder.decode("", ""), new StringBuilder
                        (StringDecoder.decode("", ""))
                        .append(String.format(StringDecoder.decode("", ""),
                                clazz.getName(), fieldName)).toString(), e);
            }

        }

        // The fallback also covers a direct lookup that threw or returned null.
        return result != null ? result : ReflectCache
                .getField(clazz, fieldName);
    }

    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        Method result = null;
        if (null != methodLookupMethod) {
            try {
                // Method.invoke is variadic, so here the parameter array arrives as the second
                // argument of the invoked method.
                result = (Method) methodLookupMethod.invoke(clazz, methodName, parameterTypes);
                if (result != null) {
                    result.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode
                        ("", ""))
                        .append(String.format(StringDecoder.decode("", ""),
                                clazz.getName(), methodName)).toString(), e);
            }

        }
        return result != null ? result : ReflectCache
                .getMethod(clazz, methodName, parameterTypes);
    }

    public static Constructor findConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        Constructor result = null;
        if (null != constructorLookupMethod) {
            try {
                // The array is wrapped in Object[] so that invoke passes it as the one argument of
                // the invoked method; passed bare, it would be spread into separate arguments.
                result = (Constructor) constructorLookupMethod.invoke(clazz, new Object[]{parameterTypes});
            } catch (Throwable e) {
                ZeusLogger.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder
                        .decode("", ""))
                        .append(String.format(StringDecoder.decode("", ""),
                                clazz.getName(), Integer.valueOf(1))).toString(), e);
            }

        }
        return result != null ? result : ReflectCache
                .getConstructor(clazz, parameterTypes);
    }

}
