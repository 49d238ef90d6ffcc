/*
 * Drives the register and config steps by hand against a queued MockWebServer: the register task
 * posts device details, and the device id in its answer replaces the locally set one in the app,
 * the local store and each id callback; the config sync then sends its own request. A second test
 * runs RegisterTask's background and post-execute steps on the test thread against a devtool path
 * and checks that the token reaches the app's token store.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.config.Constants;
import app.descriptor.IdCallback;
import app.descriptor.TokenStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device registers with the collector, then asks it for the remote config. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void registersDeviceAndFetchesConfig() throws Exception {
        app.descriptor.AppConfig config = Telemetry.config("app-10", server);
        config.addTag("");
        config.setDeviceId("local-1");
        AppInfo app = Telemetry.startQuiet(config, server);
        List<String> ids = new ArrayList<>();
        // Each callback call adds the id it reports; the expected list holds the local id first,
        // then the server's id twice.
        app.addIdCallback(result -> ids.add(result.deviceId));
        ConfigStore store = app.appContext.configStore;
        assertTrue(store.syncAll());

        // the answer's keys are hidden strings (""), as the register service gets them
        server.enqueue(new MockResponse().setBody(new JSONObject().put("", "dev-9").toString()));
        assertTrue(app.appContext.registerTask.run());
        RecordedRequest register = server.takeRequest();
        assertEquals("POST", register.getMethod());
        // The body is read as plain JSON because the test config turns payload encryption off.
        assertTrue(new JSONObject(register.getBody().readUtf8()).has("timestamp"));
        assertEquals("dev-9", app.getDid());
        assertEquals("dev-9", store.localStore.getId());
        assertEquals("[local-1, dev-9, dev-9]", ids.toString());
        // After registering, the store's sync status is expected to be non-zero.
        assertNotEquals(0, store.getSyncStatus());

        // the config request goes out; its answer's status and data keys are both "", so no config is taken
        server.enqueue(new MockResponse().setBody("{\"ok\":1}"));
        assertFalse(app.appContext.configSync.run());
        assertTrue(server.takeRequest().getPath().startsWith("/collect"));
    }

    @Test
    public void registerTaskHandsTheTokenOn() throws Exception {
        AppInfo app = Telemetry.startQuiet(Telemetry.config("app-11", server), server);
        List<String> tokens = new ArrayList<>();
        app.getConfig().setTokenStore(new TokenStore() {
            @Override
            public String getToken() {
                return null;
            }

            @Override
            public void setToken(String token) {
                tokens.add(token);
            }
        });
        // The register task reads its target from static Constants fields, so they are set before
        // the task is created.
        Constants.baseUrl = server.url("/devtool").toString();
        Constants.host = "remote";
        Constants.mode = 0;
        server.enqueue(new MockResponse().setBody("{\"\":\"\"}"));
        RegisterTask task = new RegisterTask(app);
        // Running doInBackground and then onPostExecute by hand keeps both on the test thread, so
        // the request and the token hand-off are finished before the assertions.
        task.onPostExecute(task.doInBackground());
        assertEquals("/devtool", server.takeRequest().getPath());
        // Exactly one setToken call is expected.
        assertEquals(1, tokens.size());
    }
}
