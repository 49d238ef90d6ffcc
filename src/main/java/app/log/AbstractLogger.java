/*
 * Base logger that turns each call to log into a LogEntry and hands it to every registered
 * listener in turn. An entry carries the level, type, current thread name, throwable, tags (an
 * empty list in place of null) and the formatted message. When no listener is registered, log
 * returns before anything is built or formatted.
 */
package app.log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Base of the loggers: each call ends in log(), which hands an entry to the listeners. */
public abstract class AbstractLogger implements Logger2 {

    /**
     * CopyOnWriteArrayList lets listeners be added while another thread iterates in log, without
     * locking and without ConcurrentModificationException.
     */
    public final List<LogRecordListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(LogRecordListener listener) {
        listeners.add(listener);
    }

    public void log(int level, int type, List<String> tags, Throwable throwable, String format, Object... args) {
        // Returning early avoids building the entry and formatting the message when no one would
        // receive it.
        if (listeners.isEmpty()) {
            return;
        }
        LogEntry entry = LogEntry.builder()
                .setLevel(level)
                .setType(type)
                .setThreadName(Thread.currentThread().getName())
                .setThrowable(throwable)
                .setTags(withTags(tags))
                .setMessage(format(format, args))
                .build();
        for (LogRecordListener listener : listeners) {
            listener.onLog(entry);
        }
    }

    public List<String> withTags(List<String> tags) {
        return tags == null ? Collections.<String>emptyList() : tags;
    }

    public String format(String format, Object... args) {
        // Without arguments the format is returned as is, so format("100%") gives "100%" instead
        // of going through String.format.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            // A bad pattern or mismatched argument does not escape the logger; for example, format
            // "%d" with args ["x"] yields "%d [x]".
            return format + " " + Arrays.toString(args);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }
}
