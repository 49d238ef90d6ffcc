/*
 * Keeps a send backoff level from 0 to 3, persisted with its start time in the host's preferences
 * under keys built from keyPrefix. advance raises the level by one. recordAttempt counts calls at
 * the current level and lowers the level once that level's count is used up or 30 minutes have
 * passed since the level changed. Both methods do nothing while the host provider disables
 * backoff. The constructor restores a saved level only if it was stored less than three hours
 * earlier; otherwise it removes both keys.
 */
package app.telemetry;

public class SendBackoff {
    // Per level: the window (ms), the successes that step the level down, the attempts a window allows.
    public static final long[][] intervals = {{0, 0, 0}, {30000, 2, 1}, {60000, 4, 1}, {300000, 8, 1}};

    public AppConfig host;
    public String keyPrefix;
    public int level = 0;
    public int phase;
    public int attempts = 0;
    public long levelStartTime;
    public long lastAttemptTime;

    public SendBackoff(String prefix, AppConfig host) {
        this.host = host;
        this.keyPrefix = prefix;
        long saved = this.host.prefs.getLong(this.keyPrefix + StringDecoderHolder.decode(), 0);
        if (System.currentTimeMillis() - saved < 3 * 60 * 60 * 1000) { // 3 hours
            this.level = this.host.prefs.getInt(this.keyPrefix + StringDecoderHolder.decode(), 0);
        } else {
            this.host.prefs.remove(this.keyPrefix + StringDecoderHolder.decode())
                    .remove(this.keyPrefix + StringDecoderHolder.decode());
        }
    }

    public final boolean isEnabled() {
        return this.host.hostProvider.isBackoffEnabled();
    }

    public void advance() {
        if (!this.isEnabled()) return;
        // At the top level (index 3 of four rows) the level stays where it is and only attempts is
        // reset.
        if (this.level < SendBackoff.intervals.length - 1) {
            long now = System.currentTimeMillis();
            this.level++;
            this.phase = 1;
            this.attempts = 0;
            this.levelStartTime = now;
            this.lastAttemptTime = now;
            // Persists the change time and the new level, so a store built within three hours
            // resumes at this level.
            this.host.prefs.putLong(this.keyPrefix + StringDecoderHolder.decode(), now)
                    .putInt(android.support.v4.media.c_2.a(new StringBuilder(), this.keyPrefix, "", ""), this.level);
        } else {
            this.attempts = 0;
        }
    }

    public void recordAttempt() {
        if (!this.isEnabled()) return;
        long now = System.currentTimeMillis();

        // lastAttemptTime moves only on a level change, so the 30 minutes count from that change.
        // Example at level 2 (count 4): four calls within 30 minutes raise attempts to 4, and the
        // fifth steps down to level 1 with attempts 1. At level 0 the count is 0 and the level
        // cannot drop, so nothing changes.
        if (this.attempts < SendBackoff.intervals[this.level][1] &&
                (now - this.lastAttemptTime) <= 30 * 60 * 1000) { // 30 mins
            this.attempts++;
            return;
        }

        if (this.level > 0) {
            long levelStart = System.currentTimeMillis();
            this.level--;
            this.phase = 1;
            this.attempts = 1;
            this.levelStartTime = levelStart;
            this.lastAttemptTime = levelStart;
            this.host.prefs.putLong(this.keyPrefix + StringDecoderHolder.decode(), levelStart)
                    .putInt(android.support.v4.media.c_2.a(new StringBuilder(), this.keyPrefix, "", ""), this.level);
        }
    }

    /** Decodes the stored key suffixes used by this class. */
    private static final class StringDecoderHolder {
        static String decode() {
            return stringkeys.StringDecoder.decode("", "");
        }
    }

}
