/*
 * Holds one log record, filled field by field through its Builder and read by listeners through
 * the getters and summary.
 */
package app.log;

import java.util.List;

/** One log record as the loggers hand it to their listeners. */
public class LogEntry {

    /**
     * Only summary reads appId, and only when it is non-null; AbstractLogger.log never sets it.
     */
    String appId;
    int level;
    int type;
    String threadName;
    Throwable throwable;
    List<String> tags;
    String message;

    public static Builder builder() {
        return new Builder();
    }

    public int getLevel() {
        return level;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getMessageOnly() {
        return message;
    }

    /** The message with its app id, thread and tags in front. */
    public String summary() {
        StringBuilder sb = new StringBuilder();
        // For example, appId "a", thread "main", tags [x] and message "m" give "[a] [main] [x] m".
        if (appId != null) {
            sb.append('[').append(appId).append("] ");
        }
        // The thread part is always written, and shows as "[null]" when no thread name was set.
        sb.append('[').append(threadName).append(']');
        // A null or empty tag list adds nothing, so an untagged entry reads "[main] m".
        if (tags != null && !tags.isEmpty()) {
            sb.append(' ').append(tags);
        }
        return sb.append(' ').append(message).toString();
    }

    public static class Builder {
        /**
         * The builder fills one entry, and build returns that same object, so setters called after
         * build still change the entry already handed out; use one builder per entry.
         */
        private final LogEntry entry = new LogEntry();

        public Builder setAppId(String appId) {
            entry.appId = appId;
            return this;
        }

        public Builder setLevel(int level) {
            entry.level = level;
            return this;
        }

        public Builder setType(int type) {
            entry.type = type;
            return this;
        }

        public Builder setThreadName(String threadName) {
            entry.threadName = threadName;
            return this;
        }

        public Builder setThrowable(Throwable throwable) {
            entry.throwable = throwable;
            return this;
        }

        public Builder setTags(List<String> tags) {
            entry.tags = tags;
            return this;
        }

        public Builder setMessage(String message) {
            entry.message = message;
            return this;
        }

        public LogEntry build() {
            return entry;
        }
    }
}
