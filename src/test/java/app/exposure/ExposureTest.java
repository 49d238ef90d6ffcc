/*
 * Checks that ExposureManager sends an exposure event when a tracked view comes into view, and
 * again after it has been hidden and shown. It also checks that a registration event from
 * EventReporter lands in the same custom_event table.
 */
package app.exposure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.descriptor.EventSender;

import com.bytedance.applog.exposure.ExposureCheckType;

import java.time.Duration;
import app.telemetry.AppInfo;
import app.telemetry.Telemetry;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tracked view sends an exposure event each time it comes into view; payments are sent as events. */
@RunWith(RobolectricTestRunner.class)
public class ExposureTest {

    /** Checks the views of the activity in front, past the throttle's period. */
    private static void check(ExposureManager manager) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // THROTTLE is the check type that runs once the throttle's period has passed.
        manager.checkExposureType(ExposureCheckType.THROTTLE);
    }

    @Test
    public void trackedViewSendsExposureEvents() throws Exception {
        app.descriptor.AppConfig config = Telemetry.config("app-15", new MockWebServer());
        config.setTestMode(true);
        // Test mode is set on the config before init, so the SDK starts with it.
        EventSender.init(null, config);
        AppInfo app = EventSender.instance;
        ExposureManager manager = app.getStatsRecorder();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View ad = new View(activity);
        // A 200 by 100 view gives the exposure check a visible area to measure.
        activity.setContentView(ad, new FrameLayout.LayoutParams(200, 100));
        // Lets layout finish so the view has its size before it is tracked.
        shadowOf(Looper.getMainLooper()).idle();

        int before = app.getEventCount();
        manager.trackView(ad, new ExposureData<>("ad_show", new JSONObject().put("slot", 1),
                new ExposureConfig(0.5f, false, 0L, param -> param.params.has("slot"))));
        check(manager);
        // One event for the first time the view is seen.
        assertEquals(before + 1, app.getEventCount());

        ad.setVisibility(View.GONE);
        // Hiding the view counts as leaving view, so showing it again sends a second event. With
        // no check while it is hidden, no second event is expected.
        check(manager);
        ad.setVisibility(View.VISIBLE);
        check(manager);
        assertEquals(before + 2, app.getEventCount());

        analytics.EventReporter.trackRegistration("phone", true);
        Telemetry.idle(app);
        try (Cursor c = app.appContext.eventWriter.dbHelper.getReadableDatabase()
                .rawQuery("SELECT name, params FROM custom_event ORDER BY id", null)) {
            // Two exposure events plus the registration event.
            assertEquals(3, c.getCount());
            c.moveToFirst();
            assertEquals("ad_show", c.getString(0));
            // The stored params keep the data's JSON, so slot reads back as 1.
            assertEquals(1, new JSONObject(c.getString(1)).getInt("slot"));
        }
    }
}
