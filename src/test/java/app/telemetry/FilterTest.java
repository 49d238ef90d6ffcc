/*
 * Checks the paths by which events and their parameters are dropped: the app's own block list set
 * through AppInfo, the KeyBlacklist and SetBasedFilter parameter filters used on their own, the
 * EventFilter fed by a remote config answer, and ConfigFilter's check against screens registered
 * as ignored. Each test starts its own SDK instance with a distinct app id through
 * Telemetry.start, pointing at an unstarted MockWebServer, so no test reads another's state.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events dropped by the app's block or allow list, by the remote config's lists, and pages of ignored screens. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Test
    public void blockedEventsAreNotRecorded() throws Exception {
        AppInfo app = Telemetry.start(Telemetry.config("app-4", new MockWebServer()));
        // With true the list acts as a block list, and the app's page info becomes a KeyBlacklist,
        // which the test checks after sending.
        app.setBlockedEvents(Collections.singletonList("spam"), true);
        app.onEventV3("spam", null);
        app.onEventV3("keep", null);
        // Two events are sent and "spam" is blocked, so only "keep" is counted.
        assertEquals(1, app.getEventCount());
        assertTrue(app.getPageInfo() instanceof KeyBlacklist);

        // With false the same list no longer blocks "spam"; the test expects a further "keep"
        // event to leave the count at 1.
        app.setBlockedEvents(Collections.singletonList("spam"), false);
        app.onEventV3("keep", null);
        assertEquals(1, app.getEventCount());
    }

    @Test
    public void listsFilterParameters() throws Exception {
        HashMap<String, HashSet<String>> params = new HashMap<>();
        params.put("buy", new HashSet<>(Collections.singletonList("card")));
        JSONObject blocked = new JSONObject().put("card", "1234").put("item", "tea");
        // KeyBlacklist removes the listed parameters of the named event: for "buy" with {card}
        // listed, card goes and only item is left.
        new KeyBlacklist(new HashSet<String>(), params).filterParams("buy", blocked);
        assertEquals("[\"item\"]", blocked.names().toString());

        // SetBasedFilter works the other way: it accepts only listed events and keeps only listed
        // parameters, so card stays and item goes.
        SetBasedFilter allow = new SetBasedFilter(new HashSet<>(Collections.singletonList("buy")), params);
        JSONObject allowed = new JSONObject().put("card", "1234").put("item", "tea");
        allow.filterParams("buy", allowed);
        assertEquals("[\"card\"]", allowed.names().toString());
        assertTrue(allow.accept("buy"));
        assertFalse(allow.accept("sell"));
    }

    @Test
    public void remoteBlockListDropsEventsAndIsKept() throws Exception {
        AppInfo app = Telemetry.start(Telemetry.config("app-5", new MockWebServer()));
        AppContext context = app.appContext;
        // the config's keys are hidden strings (""): the collector's answer carries them so
        JSONObject remote = new JSONObject().put("", new JSONObject().put("", new JSONArray().put("spam")));
        // The names to block come from the nested array in the config object.
        context.eventFilter.updateFromConfig(remote, "");
        List<Event> events = new ArrayList<>(Arrays.asList(new CustomEvent("spam"), new CustomEvent("keep")));
        // filterEvents removes blocked events from the list in place, which is why the fixed-size
        // Arrays.asList view is copied into an ArrayList first.
        context.eventFilter.filterEvents(events, context);
        assertEquals(1, events.size());
        assertEquals("keep", ((CustomEvent) events.get(0)).eventName);
        // A new EventFilter over the same prefs still holds "spam", so the list was stored and not
        // only kept in memory.
        assertTrue(new EventFilter(context.appConfig.prefs, app.logger).blockedNames.contains("spam"));
    }

    @Test
    public void pagesOfIgnoredScreensAreLeftOut() {
        AppInfo app = Telemetry.start(Telemetry.config("app-6", new MockWebServer()));
        PageEvent page = new PageEvent();
        page.targetClass = Activity.class;
        // A page whose target is Activity passes until that class is added as ignored; after that
        // it is refused.
        assertTrue(new ConfigFilter(page).isAllowed(app));
        app.addIgnoredClass(Activity.class);
        assertFalse(new ConfigFilter(page).isAllowed(app));
    }
}
