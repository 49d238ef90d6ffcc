/*
 * Forwards each log entry to android.util.Log at a level chosen from the entry's level. The
 * constructor logs one entry itself, built from the app id and label. That entry has level 1, so
 * it falls to the default case and goes out through Log.d.
 */
package app.telemetry;

import android.util.Log;

import app.log.LogEntry;
import app.log.LogRecordListener;
import app.strings.StringKeys;

public class LogcatWriter implements LogRecordListener{

    public LogcatWriter(AppInfo appInfo) {
        onLog(LogEntry.builder().setAppId(appInfo.appId).setLevel(1).setThreadName(Thread.currentThread().getName()).setMessage(MessageBuilder.newBuilder(StringKeys.source("", ""))
                .append(appInfo.label).toString()).build());
    }

    @Override
    public void onLog(LogEntry entry) {
        // Levels: 2 info, 3 warn, 4 and 5 error, anything else debug
        switch (entry.getLevel()) {
            case 3:
                // Only the warn and error branches pass the entry's throwable, so a stack trace on
                // a level 2 or debug entry is dropped.
                Log.w(StringKeys.source("",""), entry.summary(), entry.getThrowable());
                break;
            case 4:
            case 5:
                Log.e(StringKeys.source("",""), entry.summary(), entry.getThrowable());
                break;
            case 2:
                Log.i(StringKeys.source("",""), entry.summary());
                break;
            default:
                Log.d(StringKeys.source("",""), entry.summary());
        }
    }
}
