package app.telemetry;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stored events and the upload records made of them: insertEvent() packs an app's stored events with the
 * request header into one record, markUploaded() drops the uploaded records and keeps the failed ones for a retry.
 */
public class EventStore {

    public static final int PACK_SIZE = 200;
    public static final int MAX_RECORD_BYTES = 1024 * 1024;

    public final AppContext appContext;
    public final EventDbHelper dbHelper;
    /** Records whose upload failed, for StoreRetryTask. */
    public final List<EventRecord> entries = Collections.synchronizedList(new ArrayList<EventRecord>());

    public EventStore(AppContext appContext, EventDbHelper dbHelper) {
        this.appContext = appContext;
        this.dbHelper = dbHelper;
    }

    public int countEvents(String appId) {
        try (Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM " + EventDbHelper.RECORD_TABLE + " WHERE app_id = ?", new String[]{appId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Packs up to PACK_SIZE stored events of the app into a new record; false when there were none. */
    public boolean insertEvent(String appId, JSONObject header) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        JSONArray events = new JSONArray();
        db.beginTransaction();
        try {
            for (Event prototype : EventDbHelper.prototypes()) {
                String table = prototype.getEventName();
                if (table.isEmpty() || events.length() >= PACK_SIZE) {
                    continue;
                }
                List<String> ids = new ArrayList<>();
                try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " WHERE app_id = ? ORDER BY id LIMIT ?",
                        new String[]{appId, String.valueOf(PACK_SIZE - events.length())})) {
                    while (cursor.moveToNext()) {
                        Event event = prototype.clone();
                        event.readFromCursor(cursor);
                        events.put(event.toJson());
                        ids.add(String.valueOf(event.rowId));
                    }
                }
                for (String id : ids) {
                    db.delete(table, "id = ?", new String[]{id});
                }
            }
            if (events.length() == 0) {
                return false;
            }
            JSONObject pack = new JSONObject();
            pack.put("header", header);
            pack.put("events", events);
            EventRecord record = new EventRecord();
            record.appId = appId;
            ContentValues values = record.fillValues(null);
            values.put("data", pack.toString().getBytes(StandardCharsets.UTF_8));
            values.put("retry_count", 0);
            values.put("url_type", 0);
            db.insert(EventDbHelper.RECORD_TABLE, null, values);
            db.setTransactionSuccessful();
            return true;
        } catch (Throwable e) {
            appContext.appInfo.logger.logLevelThrowable(5, "pack events", e);
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes the uploaded records; the others keep their retry count and wait in entries. */
    public void markUploaded(List<EventRecord> records) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        for (EventRecord record : records) {
            String[] id = {String.valueOf(record.rowId)};
            if (record.retryCount == 0) {
                db.delete(EventDbHelper.RECORD_TABLE, "id = ?", id);
                entries.remove(record);
            } else {
                ContentValues values = new ContentValues();
                values.put("retry_count", record.retryCount);
                db.update(EventDbHelper.RECORD_TABLE, values, "id = ?", id);
                if (!entries.contains(record)) {
                    entries.add(record);
                }
            }
        }
    }

    public void clearOversized() {
        dbHelper.getWritableDatabase().delete(EventDbHelper.RECORD_TABLE, "length(data) > ?",
                new String[]{String.valueOf(MAX_RECORD_BYTES)});
    }

    /** Keeps the time of the last upload that went through. */
    public void saveResponse(JSONObject payload) {
        appContext.appConfig.prefs.putLong("last_upload", payload.optLong("timestamp", System.currentTimeMillis()));
    }

    /** Sends a record that failed again; once it goes through it is deleted. */
    public void process(EventRecord record, String eventKey) {
        if (record.retryCount == 0) {
            return;
        }
        appContext.appInfo.logger.logLevelAlt(5, "retry record " + record.rowId + " " + eventKey);
        if (new EventUploadTask(appContext).uploadEvent(record)) {
            markUploaded(Collections.singletonList(record));
        }
    }

    /** Stores the monitor's records as custom events of the app. */
    public void store(List<?> records) {
        if (records == null) {
            return;
        }
        for (Object record : records) {
            if (record instanceof JsonEvent) {
                JsonEvent event = (JsonEvent) record;
                appContext.appInfo.receive(new CustomEvent(event.getName(), event.toJson()));
            }
        }
    }

    public void updateConfig(String appId, JSONObject config) {
        appContext.appConfig.cacheStore.putString("monitor_config_" + appId, config == null ? "" : config.toString());
    }
}
