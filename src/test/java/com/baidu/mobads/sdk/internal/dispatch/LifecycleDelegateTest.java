/*
 * Tests that LifecycleDelegate forwards host lifecycle calls to a bound core, and that events the
 * core sends reach a handler whose result is written back into the event's data. It also checks
 * AdEventBridge.matchesArgs. Core records each forwarded call as a string and keeps the listener
 * the delegate registers. When answer is set, Core puts it into a call's data map as that call's
 * result.
 */
package com.baidu.mobads.sdk.internal.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleDelegateTest {

    /** The remote ad core's side: records what the host sends and answers calls that return a value. */
    static class Core implements IAdInterListener {
        /**
         * Calls that carry data are recorded as "invoke" plus the size of their argument array;
         * calls without data are recorded as "process".
         */
        final List<String> calls = new ArrayList<>();
        IOAdEventListener listener;
        Object answer;

        @Override
        public void addEventListener(String type, IOAdEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdTaskProcess(String event) {
            calls.add("process");
        }

        /**
         * The map passes the argument array in, and a value put back under the same key becomes
         * the call's result.
         */
        @Override
        public void onAdTaskProcess(String event, Map<String, Object> data) {
            calls.add("invoke " + ((Object[]) data.get("")).length);
            if (answer != null) {
                data.put("", answer);
            }
        }
    }

    static IOAdEvent event(String type, Map<String, Object> data) {
        return new IOAdEvent() {
            public String getType() { return type; }
            public Map<String, Object> getData() { return data; }
            public int getCode() { return 0; }
            public String getMessage() { return null; }
            public Object getTarget() { return null; }
        };
    }

    @Test
    public void lifecycleCallsReachTheCoreAndItsEventsReachTheHandler() {
        Core core = new Core();
        LifecycleDelegate delegate = new LifecycleDelegate();
        // bind makes the core both delegator and target, and leaves an event listener registered
        // on it, which the event checks below use.
        delegate.bind(core);
        assertSame(core, delegate.getDelegator());
        assertSame(core, delegate.getTarget());

        // onCreate sends its Bundle as a single argument, while onResume and onDestroy send plain
        // task calls, giving the recorded order.
        delegate.onCreate(new Bundle());
        delegate.onResume();
        delegate.onDestroy();
        assertEquals(List.of("invoke 1", "process", "process"), core.calls);

        View view = new View(RuntimeEnvironment.getApplication());
        // onCreateView returns the core's answer only when it is a View; any other answer gives
        // null.
        core.answer = view;
        assertSame(view, delegate.onCreateView(null, null, null));
        core.answer = "no view";
        assertNull(delegate.onCreateView(null, null, null));

        // an event whose method and delegator are names gets the handler's result stored back
        Map<String, Object> data = new HashMap<>();
        data.put("", "onClick");
        // After the run, the key is still present but holds null, the handler's result written
        // back over the method name.
        core.listener.run(event("", data));
        assertTrue(data.containsKey(""));
        assertNull(data.get(""));
        // other event types are left alone
        Map<String, Object> other = new HashMap<>(Map.of("", "onClick"));
        core.listener.run(event("other", other));
        assertEquals("onClick", other.get(""));
    }

    @Test
    public void argumentsMatchOnlyInstancesOfTheClassesInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        // matchesArgs needs the same count of arguments as classes, with each argument an instance
        // of the class at its position. Null arguments with no classes match, while a wrong type,
        // a missing argument or an extra class does not.
        assertTrue(AdEventBridge.matchesArgs(null));
        assertTrue(AdEventBridge.matchesArgs(new Object[]{context}, Context.class));
        assertFalse(AdEventBridge.matchesArgs(new Object[]{"text"}, Context.class));
        assertFalse(AdEventBridge.matchesArgs(new Object[]{context}, Context.class, View.class));
        assertFalse(AdEventBridge.matchesArgs(new Object[0], Context.class));
    }
}
