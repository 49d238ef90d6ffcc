// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): its field reflection helper.
package com.bytedance.pangle.util;

import java.lang.reflect.Field;

public final class FieldUtils {
    private FieldUtils() {
    }

    /** The field declared by the class or one of its superclasses, made accessible; null when there is none. */
    public static Field getField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static Object readField(Object target, String name) throws IllegalAccessException {
        return require(target.getClass(), name).get(target);
    }

    public static void writeField(Class<?> cls, String name, Object value) throws IllegalAccessException {
        require(cls, name).set(null, value);
    }

    private static Field require(Class<?> cls, String name) {
        Field field = getField(cls, name);
        if (field == null) {
            throw new IllegalArgumentException("no field " + name + " in " + cls.getName());
        }
        return field;
    }
}
