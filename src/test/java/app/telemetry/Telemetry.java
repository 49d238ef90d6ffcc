package app.telemetry;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/** Test support: an SDK instance whose collector is a local server, and a look at its stored events. */
public final class Telemetry {

    private Telemetry() {
    }

    /** A config of the app id whose service addresses all point at the server. */
    public static app.descriptor.AppConfig config(String appId, MockWebServer server) {
        app.descriptor.AppConfig config = new app.descriptor.AppConfig(appId, "key-" + appId);
        config.setLaunchMode(app.descriptor.ServiceDescriptor.create(server.url("/collect").toString(), null));
        config.enableSession();
        config.setEncryptPayload(false); // plain payloads, which the collector reads as JSON
        return config;
    }

    /** A collector that answers every request with body. */
    public static Dispatcher answering(final String body) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(body);
            }
        };
    }

    public static AppInfo start(app.descriptor.AppConfig config) {
        AppInfo app = new AppInfo();
        app.initWithConfig(RuntimeEnvironment.getApplication(), config, null);
        return app;
    }

    /**
     * Starts the SDK, lets its own first register and config runs end against a plain answer, then stops its workers,
     * so that the test alone drives the server's queue.
     */
    public static AppInfo startQuiet(app.descriptor.AppConfig config, MockWebServer server) throws InterruptedException {
        server.setDispatcher(answering("{}"));
        AppInfo app = start(config);
        app.appContext.stop();
        idle(app);
        server.setDispatcher(new QueueDispatcher());
        for (int i = server.getRequestCount(); i > 0; i--) {
            server.takeRequest();
        }
        return app;
    }

    /** Runs what is waiting on the SDK's thread. */
    public static void idle(AppInfo app) {
        shadowOf(app.appContext.workHandler.getLooper()).idle();
    }

    public static int count(AppInfo app, String table) {
        try (Cursor c = app.appContext.eventWriter.dbHelper.getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
