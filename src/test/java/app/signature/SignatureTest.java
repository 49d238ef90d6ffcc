/*
 * Checks the cache-key signatures. The app version key is cached until cleared and compares by the
 * package's version code. UiModeSignature combines the night-mode bits with that key. CacheKey
 * equality uses all three of its parts and treats a null first part as empty.
 */
package app.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.pm.PackageInfo;
import image.key.Key;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    @Test
    @Config(qualifiers = "notnight")
    public void versionKeyIsCachedAndFollowsTheVersionCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        ApplicationVersionSignature.clearCache();
        // The first call builds and caches the key, and the second returns the very same object.
        Key key = ApplicationVersionSignature.getVersionKey(context);
        assertSame(key, ApplicationVersionSignature.getVersionKey(context));
        assertEquals(new ObjectKey(String.valueOf(info.versionCode)), key);
        // Clearing forces a new object that is still equal, since it wraps the same version code.
        ApplicationVersionSignature.clearCache();
        Key again = ApplicationVersionSignature.getVersionKey(context);
        assertNotSame(key, again);
        assertEquals(key, again);
        // Two calls with a null context return unequal values.
        assertNotEquals(ApplicationVersionSignature.getVersion(null), ApplicationVersionSignature.getVersion(null));

        // Under the "notnight" qualifier the night bits are 0x10, and after "+night" they are
        // 0x20. These are Android's UI_MODE_NIGHT_NO and UI_MODE_NIGHT_YES values.
        Key day = UiModeSignature.create(context);
        assertEquals(new UiModeSignature(0x10, key), day);
        RuntimeEnvironment.setQualifiers("+night");
        Key night = UiModeSignature.create(context);
        assertEquals(new UiModeSignature(0x20, key), night);
        assertNotEquals(day, night);
        assertNotEquals(day.hashCode(), night.hashCode());
    }

    @Test
    public void cacheKeysDifferByEachPart() {
        // A null first part equals an empty string, and the hash codes match too.
        CacheKey key = new CacheKey(null, 5L, 1);
        assertEquals(new CacheKey("", 5L, 1), key);
        assertEquals(new CacheKey("", 5L, 1).hashCode(), key.hashCode());
        assertNotEquals(new CacheKey("a", 5L, 1), key);
        assertNotEquals(new CacheKey("", 6L, 1), key);
        assertNotEquals(new CacheKey("", 5L, 2), key);
    }
}
