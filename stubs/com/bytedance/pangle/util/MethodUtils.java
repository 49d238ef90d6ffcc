// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): its method reflection helper.
package com.bytedance.pangle.util;

import java.lang.reflect.Method;

public final class MethodUtils {
    private MethodUtils() {
    }

    public static Object invokeStaticMethod(Class<?> cls, String name, Object... args) throws Exception {
        return find(cls, name, args.length).invoke(null, args);
    }

    public static Object invokeMethod(Object target, String name, Object[] args, Class<?>[] parameterTypes) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static Method find(Class<?> cls, String name, int argCount) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == argCount) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
