/*
 * Object helpers built on a JSON round trip through ConnectJsonUtil.
 */
package com.evtelin.connect.util;

import java.util.Map;
import java.util.TreeMap;

public class ConnectBeanUtil {

    /**
     * 对象转有序参数表 (按 JSON 字段, 空值不含)
     */
    public static TreeMap<String, Object> toMap(Object bean) {
        // TreeMap keeps keys in String order, so "appUserId" comes before "productId".
        TreeMap<String, Object> map = new TreeMap<>();
        Map<String, Object> fields = ConnectJsonUtil.toMap(ConnectJsonUtil.toJson(bean));
        // A null parse leaves the map empty, so the result is never null.
        if (fields != null) {
            map.putAll(fields);
        }
        return map;
    }

    /**
     * 按同名字段复制
     */
    public static <T> T copy(Object source, Class<T> clazz) {
        return ConnectJsonUtil.toBean(ConnectJsonUtil.toJson(source), clazz);
    }
}
