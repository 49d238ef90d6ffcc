/*
 * Reads a map entry as a Long, accepting numbers or numeric text.
 */
package com.evtelin.connect.util;

import java.util.Map;

public class ConnectMapUtil {

    public static Long getLong(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) {
            // longValue truncates, so 3.9 gives 3.
            return ((Number) value).longValue();
        }
        if (value == null || String.valueOf(value).trim().isEmpty()) {
            return null;
        }
        // Trimmed text such as " 42 " gives 42; "4.2" or "abc" throws NumberFormatException.
        return Long.valueOf(String.valueOf(value).trim());
    }
}
