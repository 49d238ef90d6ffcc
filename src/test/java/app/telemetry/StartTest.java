package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.analytics.SdkBridge;
import app.descriptor.EventSender;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK starts with its config, as the app's bridge starts it, and collects its header. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void bridgeStartsSdkWithConfig() throws Exception {
        String collector = server.url("/collect").toString();
        server.setDispatcher(Telemetry.answering("{}"));
        EventSender.instance.stopTracking(); // the one static instance, which an earlier test may have started
        SdkBridge bridge = new SdkBridge();
        bridge.init("app-1", "secret", false, true, false, collector);
        AppInfo app = EventSender.instance;
        // started, it registers the device with the collector (flush's own upload stops at EventUploadTask's hidden query)
        assertTrue(app.isStarted());
        bridge.flush();
        Telemetry.idle(app);
        RecordedRequest register = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", register.getMethod());
        // the config asks for encrypted payloads by default: the body is not the plain JSON
        assertNotEquals('{', (char) register.getBody().readByte());
        assertEquals("", new DisplayInfoProvider(app, app.context).getName());
        assertEquals("app-1", app.getAppId());
        assertEquals("secret", app.appKey);
        assertEquals(collector, app.appContext.getServiceDescriptor().getPrimaryText());
        assertEquals(collector, app.appContext.getServiceDescriptor().getLabel());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), app.getBundleName());

        // The fillers whose names are hidden strings ("") stop the header at DisplayInfoProvider's
        // getSystemService(""): the config leaves them out, by name, and the header is collected again.
        app.getConfig().addTag("");
        app.appContext.configStore.syncAll();
        JSONObject header = app.getHeader();
        assertEquals(app.getBundleName(), header.getString("package"));
        assertEquals("app-1", header.getString("aid"));
        assertEquals(ConstantHeader.SDK_VERSION, header.getString("sdk_version"));
        assertNotNull(header.optString("tz_name", null));
    }
}
