/*
 * Wraps one shared Gson instance to convert JSON to beans, lists and maps, and back. numberHandle
 * turns the Doubles that Gson produces for untyped numbers into Longs when they have no fraction.
 * Every parse method returns null for null or blank input, and toMap also applies numberHandle.
 */
package com.evtelin.connect.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import StringKeys.StringDecoder;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConnectJsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    public static final Gson gson = new Gson();

    /**
     * Returns false only for a JSON object. Null input, JSON null, arrays, primitives and
     * unparsable text all give true, so "{}" gives false and "[1]" gives true.
     */
    public static boolean checkJson(String json) {
        if (json == null) {
            return true;
        }
        try {
            JsonElement jsonElement = JsonParser.parseString(json);
            if (jsonElement == null || jsonElement.isJsonNull()) {
                return true;
            }
            return !jsonElement.isJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return true;
        }
    }

    public static void numberHandle(Map<String, Object> params) {
        // Only values of keys already present are replaced, so the map's key set does not change
        // during iteration.
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value == null) {
                continue;
            }
            if (value instanceof Double) {
                String valueStr = String.valueOf(value);
                // The decimal comes from the Double's string form, and stripTrailingZeros turns
                // 3.0 into 3 and 2.50 into 2.5. NaN or Infinity makes the BigDecimal constructor
                // throw.
                BigDecimal decimal = new BigDecimal(valueStr).stripTrailingZeros();
                // A decoded marker in the stripped text decides between keeping a double and
                // converting to a long. Values beyond the range of long keep only the low 64 bits
                // of the BigInteger.
                if (decimal.toString().contains(StringDecoder.decode("", ""))) {
                    params.put(key, decimal.doubleValue());
                } else {
                    params.put(key, decimal.toBigInteger().longValue());
                }
            }
        }
    }

    public static <T> T toBean(String json, Class<T> classType) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return gson.fromJson(json, classType);
    }

    public static <T> List<T> toList(String json, Class<T> classType) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        // The List<classType> type is built at runtime, so elements become real T objects instead
        // of maps.
        Type type = TypeToken.getParameterized(List.class, classType).getType();
        return gson.fromJson(json, type);
    }

    public static List<LinkedHashMap<String, Object>> toListLinkedHashMap(String json) {;
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        Type type = new TypeToken<List<LinkedHashMap<String, Object>>>() {}.getType();
        return gson.fromJson(json, type);
    }

    public static List<Map<String, Object>> toListMap(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        Type type = new TypeToken<List<Map<String, Object>>>() {}.getType();
        return gson.fromJson(json, type);
    }

    public static Map<String, Object> toMap(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        Type type = new TypeToken<Map<String, Object>>() {}.getType();
        Map<String, Object> map = gson.fromJson(json, type);
        // Untyped Gson numbers arrive as Doubles, so they are normalized here before the map is
        // returned.
        numberHandle(map);
        return map;
    }

    public static String toJson(Object obj) {
        if (obj == null) {
            return null;
        }
        return gson.toJson(obj);
    }

}
