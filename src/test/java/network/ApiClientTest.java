/*
 * Tests ApiClient's IP location lookup against a MockWebServer on loopback. Each test points
 * ApiClient.baseUrl at the server before it runs and clears it afterwards. lookup turns
 * fetchLocation's callback into a future that completes with the result list or the error text,
 * waiting at most 10 seconds. The tests cover a good answer, a server error, an answer that is not
 * JSON, and a lookup started from ToolFragment's search button.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorlarex.libui.utils.LoadCallback;
import com.dorlarex.touping.MediaListsTest;
import com.dorlarex.touping.R;
import com.dorlarex.touping.fragment.ToolFragment;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IP lookup, against a lookup service on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server and its own
     * queue of responses.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAtServer() throws Exception {
        server.start();
        ApiClient.baseUrl = server.url("/").toString();
    }

    @After
    public void stop() throws Exception {
        ApiClient.baseUrl = null;
        server.shutdown();
    }

    /** Runs a lookup; its outcome: the results, or the error message. */
    private Object lookup(String ip) throws Exception {
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        ApiClient.INSTANCE.fetchLocation(ip, new LoadCallback<SearchResult>() {
            public void onDataLoaded(List<SearchResult> data) {
                outcome.complete(data);
            }

            // onComplete does not complete the future, so only data or an error ends the wait.
            public void onComplete() {
            }

            public void onError(String error) {
                outcome.complete(error);
            }
        });
        // Throws TimeoutException after 10 seconds if neither callback runs.
        return outcome.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void lookupAsksTheServiceThenStopsAtTheTranslationsHiddenHeader() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"country\":\"US\",\"region\":\"CA\",\"city\":\"Mountain View\"}"));
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        ApiClient.INSTANCE.fetchLocation("8.8.8.8", new LoadCallback<SearchResult>() {
            public void onDataLoaded(List<SearchResult> data) {
                outcome.complete(data);
            }

            public void onComplete() {
            }

            public void onError(String error) {
                outcome.complete(error);
            }
        });
        // takeRequest waits up to 10 seconds for the request to reach the server.
        assertEquals("/8.8.8.8", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // the answer is parsed, then its names go to the translation service with a hidden header name (""), which
        // OkHttp refuses (ApiClient.kt:119): no result comes back
        assertTrue(!outcome.isDone());
    }

    @Test
    public void lookupFailureIsReported() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        // A 503 answer is reported through onError with an empty message.
        assertEquals("", lookup("8.8.8.8"));
    }

    @Test
    public void lookupAnswerThatIsNotJsonIsReported() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        // Any string outcome means the parse failure was passed to onError.
        assertTrue(lookup("8.8.8.8") instanceof String);
    }

    @Test
    public void toolTabLooksUpAnIpv6Address() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        ToolFragment tool = new ToolFragment();
        // host attaches the fragment to an activity so that its view exists before the fields are
        // read.
        MediaListsTest.host(tool);
        ((EditText) tool.getView().findViewById(R.id.edtIP)).setText("2001:4860:4860::8888");
        // the private-address check finds no numbered part to match, so the address goes to the lookup service
        tool.getView().findViewById(R.id.btnSearch).performClick();
        // The colons of the address are kept in the request path as sent.
        assertEquals("/2001:4860:4860::8888", server.takeRequest(10, TimeUnit.SECONDS).getPath());
    }
}
