/*
 * Reads Android system properties by key. It first tries SystemProperties directly and, if that
 * throws, calls a getter by reflection on a lazily loaded object. Each failure is logged under one
 * tag list, and the empty string is returned when both attempts fail.
 */
package app.telemetry;

import android.os.SystemProperties;

import app.log.DefaultLogger;
import app.strings.StringDecoder;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class SystemPropertyReader {
    public final List<String> logTags = Collections.singletonList(StringDecoder.decode("", ""));

    public static volatile Object instance;

    /**
     * Double-checked locking on a volatile field means the decoded class is instantiated at most
     * once across threads. If instantiation fails, instance stays null and the next call tries
     * again.
     */
    public final Object getInstance() {
        if (instance == null) {
            synchronized (SystemPropertyReader.class) {
                if (instance == null) {
                    String className = StringDecoder.decode("", "");
                    try {
                        instance = Class.forName(className).newInstance();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    public String getSystemProperty(String key) {
        try {
            return SystemProperties.get(key);
        } catch (Throwable e) {
            DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), e, key);
            // Fall back to calling the getter reflectively on a loaded instance
            try {
                Object instance = getInstance();
                Method getMethod = instance.getClass().getMethod(StringDecoder.decode("", ""), String.class);
                return (String) getMethod.invoke(instance, key);
            } catch (Throwable reflectError) {
                DefaultLogger.getLogger().logTagsThrowable(logTags, StringDecoder.decode("", ""), reflectError, key);
            }
        }
        return "";
    }
}
