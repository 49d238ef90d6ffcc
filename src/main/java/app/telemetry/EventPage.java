package app.telemetry;

import androidx.annotation.NonNull;

/** A page view named by the app rather than by an activity. */
public class EventPage extends Event {

    public String pageName;

    @NonNull
    @Override
    public String getEventName() {
        return "page_view";
    }
}
