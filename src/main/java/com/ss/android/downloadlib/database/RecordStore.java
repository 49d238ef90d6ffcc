/*
 * Keeps a lazily created single store over the DatabaseHelper database, recording a download id
 * together with a name read from a JSON string. exists looks for a row matching the id, the name
 * and a cutoff of now minus 14 days. insert adds a row stamped with the current time, then calls
 * deleteOld with the same three kinds of arguments. Two mode flags are read from DownloadConfig.
 */
package com.ss.android.downloadlib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import h4.StringDecoder;

import org.json.JSONObject;

public class RecordStore {
    // 14 days in milliseconds
    private static final long REFACTOR_DEVIATION = 1209600000L;
    /**
     * Stays null if opening fails, and every method first checks for null and isOpen, so a failed
     * open makes all of them quietly do nothing.
     */
    private SQLiteDatabase database;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile RecordStore INSTANCE;

    private RecordStore() {
        SQLiteOpenHelper sqLiteOpenHelper = new DatabaseHelper(DownloadSdk.getContext());
        try {
            this.database = sqLiteOpenHelper.getWritableDatabase();
        } catch (Throwable throwable) {
            // Errors are reported rather than rethrown, so building the singleton does not fail
            // even when the database cannot be opened.
            Logger2.getInstance().reportThrowable(throwable, StringDecoder.decode("", ""));
        }
    }

    public static RecordStore getInstance() {
        if (INSTANCE == null) {
            synchronized (RecordStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RecordStore();
                }
            }
        }
        return INSTANCE;
    }

    public boolean isEnabledMode() {
        // With the default of 0, this and isPausedMode both return false; the value 1 enables only
        // this one.
        return DownloadConfig.getInstance().optInt(StringDecoder.decode("", ""), 0) == 1;
    }

    public boolean isPausedMode() {
        return DownloadConfig.getInstance().optInt(StringDecoder.decode("", ""), 0) == 2;
    }

    private void deleteOld(long downloadId, String packageName) {
        if (this.database == null || !this.database.isOpen() || downloadId <= 0 || TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            // The second argument is parsed as a JSON object, not used as a plain name; invalid
            // JSON throws and is caught below, and a missing key gives an empty string and returns
            // early.
            String appName = new JSONObject(packageName).optString(StringDecoder.decode("", ""));
            if (TextUtils.isEmpty(appName)) {
                return;
            }
            String whereClause = StringDecoder.decode("", "");
            // Cutoff example: with now at 1,300,000,000,000 ms, the first argument is
            // 1,298,790,400,000.
            String[] whereArgs = new String[]{
                    String.valueOf(System.currentTimeMillis() - REFACTOR_DEVIATION),
                    String.valueOf(downloadId),
                    appName
            };
            this.database.delete(StringDecoder.decode("", ""), whereClause, whereArgs);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public boolean exists(long downloadId, String packageName) {
        if (this.database == null || !this.database.isOpen() || downloadId <= 0 || TextUtils.isEmpty(packageName)) {
            return false;
        }
        boolean ex;
        Cursor cursor = null;
        try {
            String appName = new JSONObject(packageName).optString(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(appName)) {
                String selection = StringDecoder.decode("", "");
                String[] selectionArgs = new String[]{
                        String.valueOf(System.currentTimeMillis() - REFACTOR_DEVIATION),
                        String.valueOf(downloadId),
                        appName
                };
                cursor = this.database.query(StringDecoder.decode("", ""), DatabaseHelper.PROJECTION, selection, selectionArgs, null, null, null, null);
                // Any matching row at all counts as present; the cursor is still closed by the
                // finally block.
                ex = cursor.getCount() > 0;
                return ex;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when the name is empty or the parse or query threw.
        return false;
    }

    public void insert(long downloadId, String packageName) {
        if (this.database == null || !this.database.isOpen() || downloadId <= 0 || TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            String string = new JSONObject(packageName).optString(StringDecoder.decode("", ""));
            if (TextUtils.isEmpty(string)) {
                return;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode("", ""), Long.valueOf(downloadId));
            contentValues.put(StringDecoder.decode("", ""), string);
            // Each row gets the time of insertion, which the cutoff argument in exists and
            // deleteOld is set against.
            contentValues.put(StringDecoder.decode("", ""), Long.valueOf(System.currentTimeMillis()));
            this.database.insert(StringDecoder.decode("", ""), null, contentValues);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Runs after the insert and even when the insert threw, parsing the JSON again on its own.
        this.deleteOld(downloadId, packageName);
    }
}
