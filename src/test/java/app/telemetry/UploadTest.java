/*
 * Follows events from the SDK's queue into its database, from the custom-event table into one
 * packed record, and out to the collector, including a failed upload that raises the record's
 * retry count and the rate limiter's level. Separate tests check SendBackoff stepping over its
 * interval table and EventQueue draining after more events were queued than it returns. The first
 * test uses Telemetry.startQuiet so the server's queue holds only the responses the test enqueues.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events queued and stored, packed and uploaded to the collector, retried with back-off after a failure. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void storedEventsAreUploadedAndRetried() throws Exception {
        AppInfo app = Telemetry.startQuiet(Telemetry.config("app-7", server), server);
        AppContext context = app.appContext;
        app.onEventV3("open", new JSONObject().put("n", 1));
        app.onEventV3("close", null);
        // Events are written on the SDK's work thread; idling its looper puts both into the
        // custom_event table.
        Telemetry.idle(app);
        assertEquals(2, Telemetry.count(app, "custom_event"));

        EventStore store = context.eventStore();
        // insertEvent packs the stored events with the header into one record and empties the
        // custom_event table.
        assertTrue(store.insertEvent("app-7", app.getHeader()));
        assertEquals(0, Telemetry.count(app, "custom_event"));
        assertEquals(1, store.countEvents("app-7"));
        EventRecord record = new EventRecord();
        // The single packed record is loaded straight from the records table so it can be uploaded
        // by hand.
        try (Cursor c = context.eventWriter.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM records", null)) {
            c.moveToFirst();
            record.load(c);
        }

        // A 503 makes uploadEvent fail: the retry count goes to 1 and the limiter steps up one
        // level.
        server.enqueue(new MockResponse().setResponseCode(503));
        assertFalse(context.uploadTask.uploadEvent(record));
        assertEquals(1, record.retryCount);
        assertEquals(1, context.uploadTask.rateLimiter.level);
        // After a failed upload the record is held in the store's entries instead of being
        // cleared.
        store.markUploaded(java.util.Collections.singletonList(record));
        assertEquals(1, store.entries.size());

        server.enqueue(new MockResponse().setBody("{}"));
        // The retry task sends the held record again; with a good answer both the entries and the
        // stored record are gone.
        new StoreRetryTask(store).run();
        assertEquals(0, store.entries.size());
        assertEquals(0, store.countEvents("app-7"));
        // Two requests reached the server, the failed one first, so the second is the successful
        // retry.
        server.takeRequest();
        RecordedRequest upload = server.takeRequest();
        JSONObject body = new JSONObject(upload.getBody().readUtf8());
        // The body carries three events with open first, and the header.
        assertEquals(3, body.getJSONArray("events").length());
        assertEquals("open", body.getJSONArray("events").getJSONObject(0).getString("name"));
        assertTrue(body.has("header"));
    }

    @Test
    public void backoffStepsUpOnFailuresAndDownAfterSuccesses() {
        AppInfo app = Telemetry.start(Telemetry.config("app-8", server));
        SendBackoff backoff = new SendBackoff("up", app.appContext.appConfig);
        for (int i = 0; i < 5; i++) {
            // The level stops at the last index of intervals; five advances are expected to reach
            // it and not run past.
            backoff.advance();
        }
        assertEquals(SendBackoff.intervals.length - 1, backoff.level);
        // Two attempts leave the level where it is; ten in all bring it down one step.
        backoff.recordAttempt();
        backoff.recordAttempt();
        assertEquals(SendBackoff.intervals.length - 1, backoff.level);
        for (int i = 0; i < 8; i++) {
            backoff.recordAttempt();
        }
        assertEquals(SendBackoff.intervals.length - 2, backoff.level);
    }

    @Test
    public void queueKeepsTheLatestEvents() {
        AppInfo app = Telemetry.start(Telemetry.config("app-9", server));
        EventQueue queue = new EventQueue();
        for (int i = 0; i < 305; i++) {
            queue.enqueue(new CustomEvent("e" + i));
        }
        java.util.ArrayList<Event> batch = new java.util.ArrayList<>();
        // Of 305 queued, drainTo reports 301 and e4 sits at index 1 of the batch, so e0 to e3, the
        // oldest, were dropped.
        assertEquals(301, queue.drainTo(batch, app, app.appContext.sessionManager));
        assertEquals("e4", ((CustomEvent) batch.get(1)).eventName);
    }
}
