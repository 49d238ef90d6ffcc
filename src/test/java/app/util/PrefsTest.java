/*
 * Exercises two preference helpers. The first test shows that this package's PrefsStore and
 * app.common.PrefsStore read and write one shared store: values written under either name are read
 * back under the other, and removal or clearing through either is seen by both. The second test
 * shows that DailyPrefs.updateIfChanged answers true the first time a key is checked on a day and
 * false on later checks that day.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bothNamesReachOneStore() {
        PrefsStore.putValue("agreed", Boolean.TRUE);
        PrefsStore.putValue("count", 3);
        app.common.PrefsStore.put("limit", 12.5f);
        app.common.PrefsStore.put("last", 9L);

        assertTrue(app.common.PrefsStore.getBoolean("agreed", false));
        assertEquals(3, app.common.PrefsStore.getInt("count"));
        assertEquals(12.5f, PrefsStore.getFloat("limit"), 0f);
        assertEquals(9L, PrefsStore.getLong("last"));
        // a value read as another type falls back to the default
        assertEquals("dflt", PrefsStore.getString("count", "dflt"));

        // Removing through one name must be visible through the other; after removal the int
        // getter without a default answers 0.
        app.common.PrefsStore.remove("count");
        assertEquals(0, PrefsStore.getInt("count"));
        // clearAll empties the shared store, so a key written through either name is gone.
        PrefsStore.clearAll();
        assertFalse(app.common.PrefsStore.contains("agreed"));
    }

    @Test
    public void dailyPrefsOpensOnceADay() {
        DailyPrefs daily = DailyPrefs.getInstance(context);
        // The first check of a key records it and answers true; a repeat answers false, while a
        // different key is tracked separately and answers true.
        assertTrue(daily.updateIfChanged("clean"));
        assertFalse(daily.updateIfChanged("clean"));
        assertTrue(daily.updateIfChanged("boost"));

        // the day stored for the key is yesterday's: it opens again
        daily.prefs.edit().putString("clean" + DailyPrefs.keySuffix, "2001").commit();
        // Writing another day straight into the backing prefs, under the key plus keySuffix, makes
        // the stored day differ from today, so the key opens again.
        assertTrue(daily.updateIfChanged("clean"));
        // Removing the stored day makes the key count as never seen, so the next check answers
        // true.
        daily.removeValue("clean");
        assertTrue(daily.updateIfChanged("clean"));
    }
}
