/*
 * Creates a new AndroidLogger from the class's simple name on every call; nothing is cached.
 */
package app.log;

public class LoggerFactory {

    public static Logger2 getLogger(Class<?> cls) {
        return new AndroidLogger(cls.getSimpleName());
    }
}
