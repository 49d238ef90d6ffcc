/*
 * Calls SystemProperties.get by reflection and treats a non-null, non-empty value as set.
 */
package com.ss.android.downloadlib.util;

import java.lang.reflect.Method;

/** Reads system properties (android.os.SystemProperties, a hidden class). */
public class SystemPropertyUtils {
    public static boolean isPropertySet(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value != null && !value.toString().isEmpty();
        } catch (Throwable e) {
            return false;
        }
    }
}
