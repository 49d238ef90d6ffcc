package app.telemetry;

/** Counts the events of the current session and keeps the row of its start. */
public class SessionTracker {

    public long sessionRowId = -1;
    public long sessionSequence;
    public int eventCount;

    public synchronized void track(Event event) {
        if (event instanceof SessionEvent) {
            eventCount = 0;
            ((SessionEvent) event).sequence = ++sessionSequence;
        } else {
            eventCount++;
        }
    }

    public synchronized void track(long rowId, long sequence) {
        if (sequence >= sessionSequence) {
            sessionRowId = rowId;
        }
    }
}
