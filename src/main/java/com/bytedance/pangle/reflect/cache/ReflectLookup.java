/*
 * Resolves a method, constructor or field by reflection and calls setAccessible(true) on it before
 * returning it, so non-public members can be used. Methods and fields are searched from the given
 * class up through its superclasses. The first class in that chain that declares the member wins,
 * so a subclass declaration hides a matching one higher up.
 */
package com.bytedance.pangle.reflect.cache;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Finds members declared by a class or its superclasses, made accessible. */
public final class ReflectLookup {

    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        // Reached after the chain runs past Object, whose superclass is null; the message names
        // the starting class, not any class in the chain that was searched.
        throw new NoSuchMethodException(clazz.getName() + "." + methodName);
    }

    /**
     * Only the given class is searched here, because constructors are not inherited; a missing
     * signature throws at once.
     */
    public static Constructor<?> findConstructor(Class<?> clazz, Class<?>... parameterTypes) throws NoSuchMethodException {
        Constructor<?> constructor = clazz.getDeclaredConstructor(parameterTypes);
        constructor.setAccessible(true);
        return constructor;
    }

    public static Field findField(Class<?> clazz, String fieldName) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(clazz.getName() + "." + fieldName);
    }
}
