/*
 * Keeps process-wide singletons keyed by their class: one object per class in BEANS and one list
 * per class in LIST_BEANS; a second set for the same class replaces the first.
 */
package com.evtelin.connect.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内存缓存, 按类型存放
 */
public class CacheLocal {
    private static final Map<Class<?>, Object> BEANS = Collections.synchronizedMap(new HashMap<>());
    private static final Map<Class<?>, List<?>> LIST_BEANS = Collections.synchronizedMap(new HashMap<>());

    public static <T> T getBean(Class<T> clazz) {
        // clazz.cast types the lookup; an absent class gives null.
        return clazz.cast(BEANS.get(clazz));
    }

    public static <T> void setBean(Class<T> clazz, T bean) {
        BEANS.put(clazz, bean);
    }

    public static void clearBean(Class<?> clazz) {
        BEANS.remove(clazz);
    }

    public static List<?> getListBean(Class<?> clazz) {
        return LIST_BEANS.get(clazz);
    }

    public static <T> void setListBean(Class<T> clazz, List<T> list) {
        LIST_BEANS.put(clazz, list);
    }
}
