/*
 * Checks the two logger implementations. AndroidLogger maps numbered levels onto logcat under a
 * fixed tag, and DefaultLogger formats each message and passes every entry to its registered
 * listeners. Robolectric's ShadowLog captures the logcat output that the assertions read.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void androidLoggerWritesLogcatByLevel() {
        Logger2 logger = new AndroidLogger("tele");
        IllegalStateException e = new IllegalStateException();
        // Level 4 becomes Log.ERROR. The format arguments come after the throwable, so the message
        // reads "failed 3" and the exception is attached to the entry.
        logger.logLevelThrowable(4, "failed %d", e, 3);
        // Level 2 is expected to come out as INFO, and level 3 below as WARN.
        logger.logLevelFourth(2, "info");
        logger.logLevelAlt(3, "warn");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("tele");
        assertEquals(3, items.size());
        assertEquals(Log.ERROR, items.get(0).type);
        assertEquals("failed 3", items.get(0).msg);
        assertSame(e, items.get(0).throwable);
        assertEquals(Log.INFO, items.get(1).type);
        assertEquals(Log.WARN, items.get(2).type);
    }

    @Test
    public void defaultLoggerHandsEntriesToListeners() {
        assertSame(DefaultLogger.getLogger(), DefaultLogger.getLogger());
        DefaultLogger logger = new DefaultLogger();
        List<LogEntry> entries = new ArrayList<>();
        logger.addListener(entries::add);
        logger.logTagsWarn(Collections.singletonList("ids"), "read %s", "imei");
        // With no arguments, the message is kept exactly as written, so the literal "%s" survives.
        logger.info("no args %s");
        assertEquals(2, entries.size());
        assertEquals("read imei", entries.get(0).getMessageOnly());
        // The summary ends with the tags in brackets, followed by the formatted message.
        assertTrue(entries.get(0).summary().endsWith("[ids] read imei"));
        assertEquals("no args %s", entries.get(1).getMessageOnly());
    }
}
