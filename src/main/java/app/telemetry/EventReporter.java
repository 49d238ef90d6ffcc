package app.telemetry;

/** Reports to the SDK's monitor: counts of dropped or failed events, and errors. */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(EventRecord2 recorder, long category, String sessionId, int code) {
        if (recorder instanceof EventDispatcher) {
            ((EventDispatcher) recorder).dispatch(new SessionInfoEvent(code, sessionId == null ? "" : sessionId, category));
        }
    }

    public static void reportError(EventRecord2 recorder, Throwable error) {
        report(recorder, -1L, String.valueOf(error), -1);
    }
}
