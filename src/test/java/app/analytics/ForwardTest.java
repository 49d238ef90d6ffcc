/*
 * Checks that SdkBridge, EventLogger and EventReporter all record through the same telemetry SDK
 * instance, and that custom events land in its custom_event table with their parameters.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import app.descriptor.EventSender;
import app.telemetry.AppInfo;
import app.telemetry.Telemetry;

import java.util.HashMap;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's analytics facades record their events through the telemetry SDK. */
@RunWith(RobolectricTestRunner.class)
public class ForwardTest {

    @Test
    public void facadesRecordThroughTheSdk() throws Exception {
        MockWebServer server = new MockWebServer();
        SdkBridge bridge = new SdkBridge();
        bridge.init("app-14", "secret", false, true, false, server.url("/collect").toString());
        AppInfo app = EventSender.instance;
        // EventSender.instance is static and shared, so the count is taken relative to what
        // earlier tests left.
        int before = app.getEventCount();

        bridge.trackEvent("level_up", "{\"level\":3}");
        bridge.trackEvent("broken", "not json");
        bridge.setUserId("user-1");
        EventLogger.logError("E1", "failed", "io", new HashMap<String, Object>());
        EventReporter.sendSwitchEvent("wifi", true);
        // Lets the SDK finish its pending work; both the count and the table query below depend on
        // those writes.
        Telemetry.idle(app);

        assertEquals("user-1", bridge.getUserId());
        // Five calls are made above and three events are counted. The assertion fixes the number,
        // and the table rows below must match it.
        assertEquals(before + 3, app.getEventCount());
        try (Cursor c = app.appContext.eventWriter.dbHelper.getReadableDatabase()
                .rawQuery("SELECT name, params FROM custom_event ORDER BY id", null)) {
            c.moveToFirst();
            assertEquals("level_up", c.getString(0));
            // A JSON parameter string is stored exactly as it was passed in.
            assertEquals("{\"level\":3}", c.getString(1));
            assertEquals(3, c.getCount());
        }
        server.shutdown();
    }
}
