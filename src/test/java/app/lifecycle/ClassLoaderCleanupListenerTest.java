/*
 * Checks that ClassLoaderCleanupListener.clearLoaderEntries, given a reflected static map field,
 * removes only the keys whose classes belong to the thread's context class loader.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassLoaderCleanupListenerTest {

    /**
     * This field is static and read by the listener through reflection. Its keys come from two
     * loaders: String from the bootstrap loader and this test class from the test's loader.
     */
    static ConcurrentHashMap<Class<?>, Object> cache;

    @Test
    public void dropsOnlyTheClassesOfTheContextLoader() throws Exception {
        cache = new ConcurrentHashMap<>();
        cache.put(String.class, "");
        cache.put(ClassLoaderCleanupListenerTest.class, "");
        ClassLoaderCleanupListener listener = new ClassLoaderCleanupListener();
        ClassLoader previous = Thread.currentThread().getContextClassLoader();
        // Making the test's loader the context loader marks its entries for removal. The finally
        // block puts the previous loader back, so later tests are unaffected.
        Thread.currentThread().setContextClassLoader(ClassLoaderCleanupListenerTest.class.getClassLoader());
        try {
            listener.clearLoaderEntries(getClass().getDeclaredField("cache"));
        } finally {
            Thread.currentThread().setContextClassLoader(previous);
        }
        assertEquals(Set.of(String.class), cache.keySet());
        // A null field must be accepted without throwing.
        listener.clearLoaderEntries(null);
    }
}
