/*
 * Exercises two calls that reach the network: binding user ids, where the code in the answer
 * decides whether the callback's success or failure path runs, and the identity sync's attribution
 * request, whose data goes to registered state listeners and into storage. Telemetry.startQuiet
 * lets the SDK's own start-up requests finish and then switches the server to a queue, so each
 * enqueued response meets only the request the test triggers. A last test checks that AccountStore
 * ignores a put with a null key or value.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import app.descriptor.StateListener;

import com.bytedance.applog.oneid.IDBindCallback;
import com.bytedance.applog.oneid.IDBindResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ids bound with the id service, and the link service's attribution answer handed to the app. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    /**
     * As a JUnit rule the server is started before each test and shut down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final List<String> outcomes = new ArrayList<>();
    /**
     * Each outcome is kept as text, so the order of successes and failures can be compared as one
     * string.
     */
    private final IDBindCallback callback = new IDBindCallback() {
        @Override
        public void onSuccess(IDBindResult result) {
            outcomes.add("ok");
        }

        @Override
        public void onFail(int code, String message) {
            outcomes.add("fail " + code);
        }
    };

    /**
     * Callbacks arrive on the main looper after the network call, so this polls: up to 250 rounds
     * of a 20 ms sleep and a main-looper idle, about five seconds, stopping once count outcomes
     * are in. On timeout it returns quietly and the next assertion fails.
     */
    private void awaitOutcome(int count) throws InterruptedException {
        for (int i = 0; i < 250 && outcomes.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bindsIdsWithTheIdService() throws Exception {
        AppInfo app = Telemetry.startQuiet(Telemetry.config("app-12", server), server);
        // the answer's code key is a hidden string ("")
        server.enqueue(new MockResponse().setBody("{\"\":200}"));
        app.bindIdentity(Collections.singletonMap("phone", "123"), callback);
        RecordedRequest bind = server.takeRequest();
        // The ids travel inside a nested object of the request body, so the phone key is looked
        // for there.
        assertTrue(new JSONObject(bind.getBody().readUtf8()).getJSONObject("").has("phone"));
        awaitOutcome(1);

        // A 500 code in the answer takes the failure path, and the callback receives that code.
        server.enqueue(new MockResponse().setBody("{\"\":500}"));
        app.bindIdentity(Collections.singletonMap("phone", "123"), callback);
        awaitOutcome(2);
        assertEquals("[ok, fail 500]", outcomes.toString());
    }

    @Test
    public void attributionAnswerReachesTheApp() throws Exception {
        AppInfo app = Telemetry.startQuiet(Telemetry.config("app-13", server), server);
        List<JSONObject> data = new ArrayList<>();
        app.addStateListener(new StateListener() {
            @Override
            public void onDeepLinkData(JSONObject d, Throwable error) {
            }

            @Override
            public void onAttributionData(JSONObject d, Throwable error) {
                data.add(d);
            }

            @Override
            public void onAttributionError(Throwable error) {
            }
        });
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"unconsumed\":true,\"data\":{\"campaign\":\"spring\"}}}"));
        IdentitySync sync = new IdentitySync(app.appContext);
        // handleMessage is called directly on the test thread with what 0 and obj false, so the
        // request and the listener call are done before the assertions that follow.
        sync.handleMessage(Message.obtain(null, 0, false));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals(1, data.size());
        // The listener gets the answer's outer data object, with the campaign one level further
        // in.
        assertEquals("spring", data.get(0).getJSONObject("data").getString("campaign"));
        assertNotNull(sync.getStorage().getString(""));
    }

    @Test
    public void accountStoreSkipsNullsBeforeTheAccountIsSet() {
        // A bare AppInfo with no start call: puts with a null key or value must be ignored without
        // throwing, and a normal put still reads back.
        AccountStore store = new AccountStore(new AppInfo(), RuntimeEnvironment.getApplication());
        store.putValue(null, "v");
        store.putValue("k", null);
        store.putValue("k", "v");
        assertEquals("v", store.getValue("k"));
    }
}
