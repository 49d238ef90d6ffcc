/*
 * Sync task that, in one run, may record a page event from the session manager, saves a state
 * value, passes the parsed active configuration to an optional callback, then inserts entries
 * built from that configuration and uploads every stored record for the app id. The shared
 * SendBackoff ties the methods together: run() reads it to decide whether this pass may upload,
 * and uploadEvent() raises it on 5xx responses and updates it on 200. Each upload outcome is
 * reported through markEvents, which hands a lazily built JSON of the record's tags to LogFacade.
 */
package app.telemetry;

import android.database.Cursor;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.descriptor.JsonCallback;
import app.log.EventDispatcher;
import app.log.LogFacade;
import app.log.Logger2;
import app.strings.StringDecoder;

public class EventUploadTask extends SyncTask {
    /**
     * Single retry interval, returned unchanged by getRetryIntervals.
     */
    public static final long[] RETRY_INTERVALS = new long[]{10000L};
    /**
     * Backoff state kept for the life of the task, so its level, phase and lastAttemptTime carry
     * over from one run to the next.
     */
    public final SendBackoff rateLimiter;

    public EventUploadTask(AppContext appContext) {
        super(appContext);
        this.rateLimiter = new SendBackoff(StringDecoder.decode("", ""), appContext.appConfig);
    }

    @Override
    public long getRetryInterval() {
        AppConfig appConfig = this.appContext.appConfig;
        // Uses the configured interval only when AppConfig accepts it; otherwise reads a stored
        // preference, passing 60000 as the default.
        return appConfig.isValidInterval(appConfig.intervalMillis) ? appConfig.intervalMillis : appConfig.prefs.getLong(StringDecoder.decode("", ""), 60000L);
    }

    @Override
    public boolean run() {
        long now = System.currentTimeMillis();
        SessionManager sessionManager = this.appContext.sessionManager;
        if (sessionManager != null) {
            // The bundle is built from the current time and 50000; a null result skips page
            // tracking entirely.
            Bundle pageBundle = sessionManager.buildPageBundle(now, 50000L);
            if (pageBundle != null) {
                Logger2 logger = this.appContext.appInfo.logger;
                Object[] args = new Object[0];
                String message = StringDecoder.decode("", "");
                logger.logLevelAlt(4, message, args);
                this.config.trackBundleEvent(StringDecoder.decode("", ""), pageBundle, 1);
                this.config.flush();
            }
        }

        ConfigStore configStore = this.appContext.configStore;
        // A sync status of 0 ends the run with false before any state is saved or config parsed.
        if (configStore.getSyncStatus() != 0) {
            boolean resumed = this.appContext.sessionManager.isResumed();
            String state = StateHolder.buildState(configStore.context, resumed);
            configStore.updateValue(StringDecoder.decode("", ""), state);
            JSONObject activeConfig = JsonUtils2.parseJson(configStore.getActiveConfig());
            if (activeConfig != null) {
                AppInfo owner = this.config;
                // The callback is optional and sees the config before the throttle check, so it is
                // called even on runs that upload nothing.
                JsonCallback callback = owner.getJsonCallback();
                if (callback != null) {
                    callback.onResult(activeConfig);
                }

                Logger2 logger = this.appContext.appInfo.logger;
                Object[] args = new Object[]{activeConfig};
                String message = StringDecoder.decode("", "");
                logger.logLevelAlt(4, message, args);
                EventStore store = this.appContext.eventStore();
                String appId = this.config.appId;
                SendBackoff limiter = this.rateLimiter;
                // Throttle uploads according to the current backoff level.
                boolean allowed;
                if (limiter.isEnabled()) {
                    long current = System.currentTimeMillis();
                    long elapsed = current - limiter.lastAttemptTime;
                    long[][] intervals = SendBackoff.intervals;
                    int level = limiter.level;
                    // Column 0 of the level's row is the window length and column 2 caps attempts
                    // within it. Once the window has elapsed, phase resets to 1 and the window
                    // restarts; otherwise phase counts up. With a cap of 3, attempts at phase 1, 2
                    // and 3 pass and the fourth is refused until the window elapses again.
                    if (elapsed >= intervals[level][0]) {
                        limiter.phase = 1;
                        limiter.lastAttemptTime = current;
                        allowed = true;
                    } else {
                        int phase = limiter.phase;
                        if (phase >= intervals[level][2]) {
                            allowed = false;
                        } else {
                            limiter.phase = phase + 1;
                            allowed = true;
                        }
                    }
                } else {
                    allowed = true;
                }

                // A throttled run returns true, the same value as a completed upload pass.
                if (!allowed) {
                    return true;
                }

                int count = store.countEvents(appId);
                // Insert up to (8 - count) entries, stopping at the first failed insert.
                if (count < 8) {
                    // With 5 stored events, missing is 3, so at most 3 inserts are tried; the loop
                    // body is empty because insertEvent in the condition does the work.
                    int missing = 8 - count;

                    for (int index = 0; index < missing && store.insertEvent(appId, activeConfig); ++index) {
                    }
                }

                ArrayList<EventRecord> records = new ArrayList<>();
                Cursor cursor = null;
                boolean blobTooBig = false;
                try {
                    SQLiteDatabase database = store.dbHelper.getReadableDatabase();
                    String[] selectionArgs = new String[]{appId};
                    // Rows are read by a raw query bound to the app id; if reading fails partway,
                    // records keeps the rows already loaded.
                    cursor = database.rawQuery(StringDecoder.decode("", ""), selectionArgs);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            EventRecord record = new EventRecord();
                            record.load(cursor);
                            records.add(record);
                        }
                    }
                } catch (Throwable error) {
                    // Every error is logged at level 5 and reported, but only an oversized-blob
                    // error triggers the store cleanup below.
                    blobTooBig = error instanceof SQLiteBlobTooBigException;
                    Logger2 storeLogger = store.appContext.appInfo.logger;
                    String errorMessage = StringDecoder.decode("", "");
                    storeLogger.logLevelThrowable(5, errorMessage, error, new Object[0]);
                    EventReporter.reportError(store.appContext.recorder, error);
                } finally {
                    // Runs on both paths; cursor is still null here when opening the database or
                    // the query threw.
                    JsonUtils2.closeQuietly(cursor);
                }

                if (blobTooBig) {
                    // The cleanup runs only after the failing cursor has been closed.
                    store.clearOversized();
                }

                Logger2 countLogger = this.appContext.appInfo.logger;
                Object[] countArgs = new Object[]{records.size()};
                String countMessage = StringDecoder.decode("", "");
                countLogger.logLevelAlt(4, countMessage, countArgs);
                if (records.size() > 0) {
                    int uploaded = 0;
                    for (EventRecord record : records) {
                        byte[] data = record.data;
                        // Records with missing or empty data skip the network, get retryCount
                        // reset and count as uploaded; records whose upload fails are left out of
                        // the count.
                        if (data != null && data.length > 0) {
                            if (!this.uploadEvent(record)) {
                                continue;
                            }
                        } else {
                            record.retryCount = 0;
                        }

                        uploaded++;
                    }

                    // Every fetched record, failed ones included, is passed to markUploaded
                    // carrying the retryCount set during the loop.
                    store.markUploaded(records);
                    this.appContext.appInfo.logger.logLevelAlt(4,
                            StringDecoder.decode("", "")
                            + StringDecoder.decode("", "") + uploaded
                            + StringDecoder.decode("", "") + records.size()
                            + StringDecoder.decode("", ""));
                }
                // True is returned after the pass even if every upload failed.
                return true;
            } else {
                Logger2 logger = this.appContext.appInfo.logger;
                Object[] args = new Object[0];
                String message = StringDecoder.decode("", "");
                logger.logLevelFourth(4, message, args);
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean uploadEvent(EventRecord record) {
        // Target URLs depend on the active config and the record's urlType.
        String[] urls = this.config.urlBuilder.getUrls(this.appContext, this.appContext.configStore.getActiveConfig(), record.urlType);
        boolean result = false;
        Throwable failure;

        try {
            // record.data is decoded with the platform default charset and must parse as a JSON
            // object; a parse error falls to the catch below.
            JSONObject payload = new JSONObject(new String(record.data));
            String timeKey = StringDecoder.decode("", "");
            long now = System.currentTimeMillis();
            // Adds the current time in whole seconds, so 12345678 ms becomes 12345.
            payload.put(timeKey, now / 1000L);
            int status = this.config.networkClient.upload(urls, payload, this.appContext.appConfig);
            if (status != 200) {
                // Only 5xx statuses raise the backoff level; other non-200 codes, such as 404, are
                // reported and only increase retryCount.
                if (status >= 500 && status < 600) {
                    this.rateLimiter.advance();
                }

                EventReporter.report(this.appContext.recorder, 13L, this.appContext.getSessionId(), status);
                Logger2 logger = this.appContext.appInfo.logger;
                String message = StringDecoder.decode("", "");
                logger.logLevelFourth(4, message, new Object[]{status});
                // retryCount grows only on a non-200 response; an exception thrown before a
                // response leaves it unchanged.
                ++record.retryCount;
                this.markEvents(record.tags(), false);
                return false;
            }

            // A 200 response updates the limiter and clears retryCount before the success tags are
            // sent.
            this.rateLimiter.recordAttempt();
            record.retryCount = 0;
            // Once the server accepted the event, later failures still count as uploaded.
            result = true;
            this.markEvents(record.tags(), true);
            this.appContext.eventStore().saveResponse(payload);
            return true;
        } catch (Throwable error) {
            failure = error;
        }

        Logger2 logger = this.appContext.appInfo.logger;
        String message = StringDecoder.decode("", "");
        Object[] args = new Object[0];
        // Any throwable from parsing, the network call or the later steps is logged here, and the
        // record's tags are sent with success false.
        logger.logLevelThrowable(4, message, failure, args);
        this.markEvents(record.tags(), false);
        return result;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public long[] getRetryIntervals() {
        return RETRY_INTERVALS;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Does nothing when LogFacade is disabled or the tag set is null or empty; otherwise sends the
     * app id, the tags and a status string chosen by success.
     */
    public final void markEvents(final Set<String> tags, final boolean success) {
        if (!LogFacade.isDisabled()) {
            if (tags != null && !tags.isEmpty()) {
                // The JSON is built inside the supplier handed to sendLazy rather than before the
                // call.
                EventDispatcher.ValueSupplier supplier = new EventDispatcher.ValueSupplier() {
                    @Override
                    public Object get() {
                        JSONObject result = new JSONObject();

                        try {
                            String appIdKey = StringDecoder.decode("", "");
                            result.put(appIdKey, EventUploadTask.this.config.appId);
                            JSONArray tagArray = new JSONArray();
                            // Tags are read when get() runs, so the array reflects the set's
                            // contents at that moment rather than at the markEvents call.
                            for (String tag : tags) {
                                tagArray.put(tag);
                            }

                            result.put(StringDecoder.decode("", ""), tagArray);
                            String statusKey = StringDecoder.decode("", "");
                            String first;
                            String second;
                            if (success) {
                                first = "";
                                second = "";
                            } else {
                                first = "";
                                second = "";
                            }

                            result.put(statusKey, StringDecoder.decode(first, second));
                            return result;
                        } catch (JSONException error) {
                            return result;
                        }
                    }
                };
                LogFacade.sendLazy(StringDecoder.decode("", ""), supplier);
            }
        }
    }
}
