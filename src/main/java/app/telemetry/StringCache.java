/*
 * Memoizes SystemPropertyReader lookups in a concurrent map shared by all callers.
 */
package app.telemetry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StringCache {
    public static final SystemPropertyReader decoder = new SystemPropertyReader();
    public static final Map<String, String> cache = new ConcurrentHashMap<>();

    public static String decodeCached(String encoded) {
        String cached = cache.get(encoded);
        if (cached != null) {
            return cached;
        }
        String decoded = decoder.getSystemProperty(encoded);
        // Only non-null results are stored, since ConcurrentHashMap rejects null values, so a null
        // result is looked up again on every call.
        if (decoded != null) {
            cache.put(encoded, decoded);
        }
        return decoded;
    }
}
