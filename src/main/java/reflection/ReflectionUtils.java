package reflection;

/** Class lookups through a given class's loader. */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /** Loads the named class with the loader of {@code caller}. */
    public static Class<?> loadClass(Class<?> caller, String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, caller.getClassLoader());
    }
}
