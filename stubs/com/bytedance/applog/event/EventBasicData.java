// Stand-in for the ByteDance AppLog SDK type of this name (com.bytedance.applog, not served): only the members the
// telemetry code calls.
package com.bytedance.applog.event;

import app.telemetry.Event;

/** The event that an event hook is asked about. */
public class EventBasicData {

    public final Event event;

    public EventBasicData(Event event) {
        this.event = event;
    }
}
