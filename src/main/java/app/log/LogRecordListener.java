/*
 * Callback that AbstractLogger.log invokes with each entry it builds, once per registered
 * listener.
 */
package app.log;

public interface LogRecordListener {

    void onLog(LogEntry entry);
}
