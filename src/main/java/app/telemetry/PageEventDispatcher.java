/*
 * Passes each page callback on to every registered listener, in the order they were added. The
 * copy-on-write set lets listeners be added or removed during a dispatch, which goes on over the
 * old snapshot. Nulls are ignored and a listener added twice is held once. A listener that throws
 * stops the ones after it.
 */
package app.telemetry;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import app.descriptor.PageEventListener;

public class PageEventDispatcher implements PageEventListener {
    public final CopyOnWriteArraySet<PageEventListener> listeners = new CopyOnWriteArraySet<>();

    @Override public void onPageEnter(long start, @NonNull String display, JSONObject data) {
        for (PageEventListener l : listeners) l.onPageEnter(start, display, data);
    }
    @Override public void onPageLeave(long start, @NonNull String display) {
        for (PageEventListener l : listeners) l.onPageLeave(start, display);
    }
    @Override
    public void onPageUpdate(long ts, @NonNull String display, JSONObject data) {
        for (PageEventListener l : listeners) l.onPageUpdate(ts, display, data);
    }
    public void addListener(PageEventListener l) { if (l != null) listeners.add(l); }
    public void removeListener(PageEventListener l) { if (l != null) listeners.remove(l); }
}
