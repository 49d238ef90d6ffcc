package confighelper;

import app.telemetry.Event;

/** Makes an event from what it was given. */
public interface Provider {

    Event build();
}
