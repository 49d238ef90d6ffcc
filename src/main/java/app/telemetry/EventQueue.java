/*
 * Buffers events and name strings in two linked lists, each guarded by a lock on its own list.
 * Producers call enqueue or enqueueNames, which drop the oldest entry once the list already holds
 * more than 300. A consumer calls drainTo, which passes each event through the session manager
 * into the send buffer and then empties the queue.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class EventQueue {

    public final LinkedList<Event> events;
    public final LinkedList<String> names;

    public EventQueue() {
        events = new LinkedList<>();
        names = new LinkedList<>();
    }

    public int drainTo(ArrayList<Event> sendBuffer, AppInfo core, SessionManager sessionManager) {
        synchronized (events) {
            int size = events.size();
            for (Event ev : events) {
                sessionManager.handleEvent(core, ev, sendBuffer);
                sendBuffer.add(ev);
            }
            events.clear();
            return size;
        }
    }

    public void enqueue(Event eventToStore) {
        synchronized (events) {
            final int cap = 300;
            if (events.size() > cap) {
                events.poll();
            }
            events.add(eventToStore);
        }
    }

    public void enqueueNames(String[] names) {
        synchronized (this.names) {
            final int cap = 300;
            if (this.names.size() > cap) {
                this.names.poll();
            }
            this.names.addAll(Arrays.asList(names));
        }
    }
}
