/*
 * Starts the telemetry SDK under Robolectric against a MockWebServer and checks which events are
 * recorded. These are session start and end, page enter and leave from the activity lifecycle, and
 * custom events from onEventV3, each tagged with the session id. Events reach the test through a
 * listener on the global EventDispatcher, which tearDown removes. Further tests cover the session
 * switch, the header collectors, text extraction from views, and a dispatcher that rejects single
 * events while the rest of a batch is stored.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.event.EventResult;
import app.log.EventDispatcher;

import com.bytedance.applog.event.EventBasicData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Events recorded with their session, from the app's calls and from the activity lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Holds events in the order the dispatcher reported them. Values that are not Event instances
     * are skipped.
     */
    private final List<Object> written = new ArrayList<>();
    private final EventDispatcher.Listener debug = (name, value) -> {
        if (value instanceof Event) {
            written.add(value);
        }
    };

    @After
    public void tearDown() {
        // The global dispatcher outlives each test, so the listener must be removed here or it
        // would keep collecting events in later tests.
        EventDispatcher.global.removeListener(debug);
    }

    @Test
    public void recordsPagesSessionsAndCustomEvents() throws Exception {
        EventDispatcher.global.addListener(debug);
        AppInfo app = Telemetry.start(Telemetry.config("app-2", new MockWebServer()));
        // setup drives the activity through to resumed, which is expected to open a session and
        // enter a page.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        app.onEventV3("clicked", new JSONObject().put("button", "ok"));
        Telemetry.idle(app);

        String session = app.getSessionTag();
        assertNotNull(session);
        assertEquals(1, Telemetry.count(app, "session"));
        assertEquals(1, Telemetry.count(app, "custom_event"));
        // Three events so far, in order: session start, page enter, and the custom click.
        assertEquals(3, written.size());
        SessionEvent start = (SessionEvent) written.get(0);
        PageEvent enter = (PageEvent) written.get(1);
        CustomEvent clicked = (CustomEvent) written.get(2);
        assertEquals(session, start.sessionId);
        // The entering page records -1 as its start time, and its page URL is the activity's
        // canonical class name.
        assertEquals(-1, enter.startTime);
        assertEquals(Activity.class.getCanonicalName(), enter.pageUrl);
        assertEquals(session, clicked.sessionId);
        // The custom event keeps its JSON parameters as text and carries a header.
        assertEquals("ok", new JSONObject(clicked.jsonParams).getString("button"));
        assertNotNull(clicked.header);

        // Pausing and stopping the activity leaves the page and ends the session.
        activity.pause().stop();
        Telemetry.idle(app);
        // leaving the page also records the session's figures (a bundle event) before the page itself
        CustomEvent figures = (CustomEvent) written.get(3);
        PageEvent leave = (PageEvent) written.get(4);
        SessionEndEvent end = (SessionEndEvent) written.get(5);
        assertEquals(1, new JSONObject(figures.jsonParams).length());
        // The leave event's start time equals the enter event's timestamp, which links the two.
        assertEquals(enter.timestamp, leave.startTime);
        assertEquals(session, end.sessionId);
        // The session's end time must be at or after its start time.
        assertTrue(end.endTime >= end.startTime);
    }

    @Test
    public void sessionEventsFollowTheSessionSwitchNotSslVerify() throws Exception {
        app.descriptor.AppConfig config = Telemetry.config("app-30", new MockWebServer());
        // Turning SSL verification off must not suppress the session event.
        config.setSslVerify(false);
        AppInfo app = Telemetry.start(config);
        Robolectric.buildActivity(Activity.class).setup();
        Telemetry.idle(app);
        assertEquals(1, Telemetry.count(app, "session"));
    }

    @Test
    public void collectorsFillTheHeader() throws Exception {
        AppInfo app = Telemetry.start(Telemetry.config("app-3", new MockWebServer()));
        JSONObject header = new JSONObject();
        // DeviceInfoFiller reports success and writes Build.VERSION.RELEASE into the header.
        assertTrue(new DeviceInfoFiller(app, app.appContext.appConfig).fill(header));
        assertEquals(Build.VERSION.RELEASE, header.getString(""));
        assertTrue(new DeviceInfoCollector(app.context, app.appContext.appConfig, app.appContext.configStore, null).fill(header));
        // ConstantHeader reports success and adds "android" as the platform.
        assertTrue(new ConstantHeader().fill(header));
        assertEquals("android", header.getString("platform"));
    }

    @Test
    public void viewInfoKeepsTextsAfterAHiddenChild() throws Exception {
        AppInfo app = Telemetry.start(Telemetry.config("app-17", new MockWebServer()));
        LinearLayout group = new LinearLayout(app.context);
        for (String text : new String[]{"first", "hidden", "last"}) {
            TextView child = new TextView(app.context);
            child.setText(text);
            // The middle child is GONE. Texts from the children after it must still be collected,
            // giving only "first" and "last".
            child.setVisibility(text.equals("hidden") ? View.GONE : View.VISIBLE);
            group.addView(child);
        }
        assertEquals("[\"first\",\"last\"]", app.getViewInfo(group).getJSONArray("texts").toString());
    }

    @Test
    public void aRejectedEventLeavesTheRestOfItsBatchStored() throws Exception {
        AppInfo sdk = Telemetry.start(Telemetry.config("app-28", new MockWebServer()));
        Telemetry.idle(sdk);
        int before = Telemetry.count(sdk, "custom_event");
        // Replaces the dispatcher with one that rejects any event named "dropped" and accepts
        // every other event.
        sdk.dispatcher = new app.event.EventDispatcher() {
            @Override
            public int getMask() {
                return 1;
            }

            @Override
            public EventResult dispatch(int type, String name, JSONObject data, EventBasicData basic) {
                return "dropped".equals(name) ? EventResult.REJECT : EventResult.ACCEPT;
            }
        };
        // Of the three saved events, only the rejected one is skipped, so the stored count rises
        // by two.
        sdk.appContext.eventWriter.saveEvents(Arrays.asList(new CustomEvent("kept"), new CustomEvent("dropped"), new CustomEvent("after")));
        assertEquals(before + 2, Telemetry.count(sdk, "custom_event"));
    }
}
