/*
 * Writes each log call to Android's Log. It builds a LogEntry holding the level, type, thread
 * name, merged tags and formatted message, then picks the Log method from the level alone.
 */
package app.log;

import android.util.Log;

import app.strings.StringDecoder;

import java.util.List;

public class AndroidLogger extends DefaultLogger {

    /**
     * Default tag, replaced by the one given to the String constructor.
     */
    public String tag = StringDecoder.decode("", "");

    public AndroidLogger() {
    }

    @Override
    public void log(int level, int type, List<String> tags, Throwable throwable, String format, Object... args) {
        LogEntry entry = LogEntry.builder()
                .setLevel(level)
                .setType(type)
                .setThreadName(Thread.currentThread().getName())
                .setThrowable(throwable)
                .setTags(withTags(tags))
                .setMessage(format(format, args))
                .build();

        // Levels 4 and 5 go to error, 3 to warn, 2 to info and 0 to verbose; 1 or any other value
        // goes to debug. The type is kept in the entry but not read here.
        switch (entry.getLevel()) {
            case 4:
            case 5:
                Log.e(this.tag, entry.getMessageOnly(), entry.getThrowable());
                break;
            case 3:
                Log.w(this.tag, entry.getMessageOnly(), entry.getThrowable());
                break;
            case 2:
                Log.i(this.tag, entry.getMessageOnly(), entry.getThrowable());
                break;
            case 0:
                Log.v(this.tag, entry.getMessageOnly(), entry.getThrowable());
                break;
            default:
                Log.d(this.tag, entry.getMessageOnly(), entry.getThrowable());
        }
    }

    public AndroidLogger(String tag) {
        this.tag = tag;
    }
}
