package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.analytics.SdkBridge;
import app.descriptor.EventSender;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the SDK starts with its config, as the app's bridge starts it, and collects its header. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void bridgeStartsSdkWithConfig() throws Exception {
        String collector = server.url("/collect").toString();
        new SdkBridge().init("app-1", "secret", false, true, false, collector);
        AppInfo app = EventSender.instance;
        assertEquals("", new DisplayInfoProvider(app, app.context).getName());
        assertEquals("app-1", app.getAppId());
        assertEquals("secret", app.appKey);
        assertEquals(collector, app.appContext.getServiceDescriptor().getPrimaryText());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), app.getBundleName());

        // The fillers whose names are hidden strings ("") stop the header at DisplayInfoProvider's
        // getSystemService(""): the config leaves them out, by name.
        app.getConfig().addTag("");
        server.setDispatcher(Telemetry.answering("{}"));
        app.start();
        Telemetry.idle(app);
        assertTrue(app.isStarted());
        JSONObject header = app.getHeader();
        assertEquals(app.getBundleName(), header.getString("package"));
        assertEquals("app-1", header.getString("aid"));
        assertEquals(ConstantHeader.SDK_VERSION, header.getString("sdk_version"));
        assertNotNull(header.optString("tz_name", null));
    }
}
