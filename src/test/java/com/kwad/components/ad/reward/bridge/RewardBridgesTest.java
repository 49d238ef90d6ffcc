/*
 * Exercises reward-page JS bridge handlers and a view locator under Robolectric. Each handler gets
 * handleCall with a JSON string and answers through the shared callback, which appends every sent
 * model to sent, so assertions read replies by position. Several cases check that onDestroy stops
 * later calls from reaching listeners or the page. Others check that replies posted to the main
 * looper arrive only after it is idled. ConfigManager state is global, so tearDown resets it after
 * each test.
 */
package com.kwad.components.ad.reward.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.probe.ContentDescLocator;
import com.kwad.components.core.webview.tachikoma.model.TkIndexModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

// The bridges' keys and the JSON keys of their converters are hidden strings, decoded here to "".
@RunWith(RobolectricTestRunner.class)
public class RewardBridgesTest {
    /**
     * Replies pushed by any handler, in arrival order; each test gets a new instance, so indexes
     * start at 0.
     */
    private final List<JsonModel> sent = new ArrayList<>();
    private final JsCallback callback = sent::add;

    @After
    public void tearDown() {
        // Clears any config a test loaded, such as the interception switch, so it cannot reach the
        // next test.
        ConfigManager.loadConfig(null);
    }

    @Test
    public void handlersAnswerThePageUntilDestroyed() throws Exception {
        IndexJsHandler index = new IndexJsHandler(4);
        index.handleCall("{}", callback);
        // The index given to the constructor comes back in the TkIndexModel reply whatever the
        // request body holds.
        assertEquals(4, ((TkIndexModel) sent.get(0)).index);

        List<Integer> options = new ArrayList<>();
        OptIntJsHandler optInt = new OptIntJsHandler(options::add);
        // 9 under the key "" reaches the listener, the unparsable string gives 0, and after
        // onDestroy the 5 is dropped, so the list is [9, 0].
        optInt.handleCall("{\"\":9}", callback);
        optInt.handleCall("not json", callback);
        optInt.onDestroy();
        optInt.handleCall("{\"\":5}", callback);
        assertEquals(List.of(9, 0), options);

        boolean[] enabled = new boolean[2];
        // Marks which boolean onResult received: index 0 for false, 1 for true.
        ResultJsHandler result = new ResultJsHandler() {
            @Override
            public void onResult(boolean value) {
                enabled[value ? 1 : 0] = true;
            }
        };
        result.handleCall("{\"enabled\":true}", callback); // answered on the main thread
        assertFalse(enabled[1]);
        // Idling runs the task queued on the main thread, which delivers true to onResult.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(enabled[1]);

        int[] triggers = new int[1];
        TriggerJsHandler trigger = new TriggerJsHandler();
        // Counts listener calls; the call after onDestroy is ignored, so the count stays 1.
        trigger.setListener(() -> triggers[0]++);
        trigger.handleCall("{}", callback);
        trigger.onDestroy();
        trigger.handleCall("{}", callback);
        assertEquals(1, triggers[0]);
        assertEquals("", trigger.getKey());
    }

    @Test
    public void bridgesSendToTheRegisteredPage() throws Exception {
        StatusBridge status = new StatusBridge();
        // Sending before any handleCall adds nothing to sent, because the page callback is only
        // registered by handleCall.
        status.sendStatus(true); // no page yet
        status.handleCall("{}", callback);
        status.sendStatus(true);
        // After registration, sendStatus(true) produces one StatusData with status 1, serialized
        // under the key "".
        assertEquals(1, ((StatusBridge.StatusData) sent.get(0)).status);
        assertEquals("{\"\":1}", sent.get(0).toJson().toString());
        status.onDestroy();
        // After onDestroy nothing more is sent, so sent still holds only the first reply.
        status.sendStatus(false);
        assertEquals(1, sent.size());
    }

    @Test
    public void playDurationBridgeHandsTargetActionToThePage() throws Exception {
        List<String> targets = new ArrayList<>();
        RewardPresenter presenter = new RewardPresenter() {
            @Override
            public void onTargetAction(String pageTag) {
                targets.add(pageTag);
            }
        };
        // The bridge reports to the anonymous presenter with the page tag "endCard", which the
        // test expects back in targets.
        PlayDurationBridge bridge = new PlayDurationBridge(presenter, "endCard", 0,
                new JsBridgeContext(new AdTemplate()));
        // The call uses action type 140 with a data string carrying 18 under the key "".
        String action = new JSONObject().put("actionType", 140).put("data", "{\"\":18}").toString();
        bridge.handleCall(action, callback); // intercepting is off by default
        // With interception off, two seconds of main-looper time pass and onTargetAction is never
        // called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(targets.isEmpty());

        ConfigManager.loadConfig(new JSONObject("{\"actionInterceptEnabled\":true}"));
        bridge.handleCall(action, callback);
        // With interception on, the target action is delayed: nothing has arrived after 1400 ms,
        // and the tag arrives by 1600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(targets.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("endCard"), targets);
    }

    @Test
    public void contentDescLocatorFindsTheDescribedText() {
        // The described TextView sits one layout deep, below a plain view 120 pixels high, so the
        // locator must search nested views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView plain = new TextView(activity);
        plain.setHeight(120);
        TextView described = new TextView(activity);
        described.setContentDescription(""); // the hidden description, "" here
        LinearLayout inner = new LinearLayout(activity);
        inner.addView(described);
        root.addView(plain);
        root.addView(inner);
        activity.setContentView(root);
        // Idling lets layout run so the views have real positions on screen.
        shadowOf(Looper.getMainLooper()).idle();

        int[] location = new int[2];
        described.getLocationOnScreen(location);
        // The locator returns the screen top of the described view, which is at least 120 because
        // the plain view sits above it.
        assertEquals(location[1], ContentDescLocator.getContentViewTop(activity));
        assertTrue(location[1] >= 120);

        described.setContentDescription(null);
        // Without a matching description the locator returns -1, and it does so again after the
        // activity finishes.
        assertEquals(-1, ContentDescLocator.getContentViewTop(activity));
        activity.finish();
        assertEquals(-1, ContentDescLocator.getContentViewTop(activity));
    }
}
